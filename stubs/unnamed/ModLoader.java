package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/**
 * Plain stand-in for ModLoader: it loads a mod class, sets its settings from config/NAME.cfg, and
 * keeps what the mod registers.
 */
public class ModLoader
{
    private static final Minecraft instance = new Minecraft();
    /** Where the mods' config files are. */
    public static File cfgdir = new File("config");
    public static final List<BaseMod> mods = new ArrayList<BaseMod>();
    public static final List<to> blocks = new ArrayList<to>();
    public static final Map<String, Class> tileEntities = new HashMap<String, Class>();
    public static final Map<String, Class> entities = new HashMap<String, Class>();
    public static final Map<Class, Integer> entityIds = new HashMap<Class, Integer>();
    public static final Map<Class, bp> renderers = new HashMap<Class, bp>();
    /** Display name by name key. */
    public static final Map<String, String> names = new HashMap<String, String>();
    /** Texture index by the image that overrides it. */
    public static final Map<String, Integer> overrides = new HashMap<String, Integer>();
    public static final List<as> animations = new ArrayList<as>();
    private static final Map<Integer, BaseMod> models = new HashMap<Integer, BaseMod>();
    private static final Map<String, Integer> nextIndex = new HashMap<String, Integer>();
    private static int nextModel = 1000;

    public static Minecraft getMinecraftInstance()
    {
        return instance;
    }

    /** Reads the mod's settings into its MLProp fields (a missing key keeps the default), then loads it. */
    public static BaseMod loadMod(Class<? extends BaseMod> modClass) throws Exception
    {
        Properties props = new Properties();
        File cfg = new File(cfgdir, modClass.getSimpleName() + ".cfg");
        // A missing file is not written out here, while ModLoader itself saves one with the
        // defaults.
        if (cfg.exists())
        {
            try (Reader in = new FileReader(cfg))
            {
                props.load(in);
            }
        }
        for (Field field : modClass.getFields())
        {
            MLProp prop = field.getAnnotation(MLProp.class);
            String key = prop == null ? null : prop.name().isEmpty() ? field.getName() : prop.name();
            if (key == null || !Modifier.isStatic(field.getModifiers()) || props.getProperty(key) == null) continue;
            String value = props.getProperty(key).trim();
            // Only int fields are parsed. Any other field gets the raw string, so a non-String
            // field throws here, unlike ModLoader, which also parses other types and keeps each
            // setting's min and max.
            field.set(null, field.getType() == int.class ? (Object)Integer.valueOf(value) : value);
        }
        BaseMod mod = modClass.getDeclaredConstructor().newInstance();
        mods.add(mod);
        mod.load();
        mod.AddRenderer(renderers);
        return mod;
    }

    /** Registers a block, giving it its item if it has none. */
    public static void RegisterBlock(to block)
    {
        blocks.add(block);
        if (gb.c[block.bl] == null)
        {
            new cc(block.bl - 256);
        }
    }

    public static void RegisterTileEntity(Class tileEntity, String name)
    {
        tileEntities.put(name, tileEntity);
    }

    public static void RegisterEntityID(Class entity, String name, int id)
    {
        entities.put(name, entity);
        entityIds.put(entity, id);
    }

    /** Names a block, an item or an item stack. */
    public static void AddName(Object thing, String name)
    {
        String key;
        if (thing instanceof to) key = ((to)thing).j();
        else if (thing instanceof gb) key = ((gb)thing).a(new ii(((gb)thing).bo, 1, 0));
        else key = gb.c[((ii)thing).c].a((ii)thing);
        names.put(key + ".name", name);
    }

    /** A new texture index in the image base, drawn from overlay, which must be on the class path. */
    public static int addOverride(String base, String overlay)
    {
        if (ModLoader.class.getResource(overlay) == null)
        {
            throw new IllegalArgumentException("No image " + overlay);
        }
        // Indices here simply count up from 200 for each base image, while ModLoader hands out
        // slots it tracks as free in the terrain or item sheet.
        int index = nextIndex.getOrDefault(base, 200);
        nextIndex.put(base, index + 1);
        overrides.put(overlay, index);
        return index;
    }

    public static int getUniqueBlockModelID(BaseMod mod, boolean inventory3D)
    {
        models.put(nextModel, mod);
        return nextModel++;
    }

    /** The game's ask to draw a block of a mod's render model id; true if the mod drew it. */
    public static boolean renderBlock(cn renderer, wf world, int x, int y, int z, to block)
    {
        BaseMod mod = models.get(block.g());
        return mod != null && mod.RenderWorldBlock(renderer, world, x, y, z, block, block.g());
    }

    /** The name a class was registered under in registry, or null. */
    public static String nameOf(Map<String, Class> registry, Class c)
    {
        for (Map.Entry<String, Class> entry : registry.entrySet())
        {
            if (entry.getValue() == c) return entry.getKey();
        }
        return null;
    }

    public static void addAnimation(as animation)
    {
        animations.add(animation);
    }
}
