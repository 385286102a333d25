/*
 * Holds the mod's configurable ids and switches, turns them into blocks, items, tile entities,
 * entities, stats and textures at load, and draws the portal and sign models. Every object it
 * makes goes into a public static field that the other classes and the tests read, so load() must
 * run before any of them is used. Its steps keep an order, because later ones use indexes that
 * earlier ones return.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * The mod's start. ModLoader sets the settings below from config/mod_PortalGun.cfg (a missing key
 * keeps its default) and calls load(), which registers the blocks, items, tile entities, entities
 * with their renderers, stats, textures and render model ids.
 */
public class mod_PortalGun extends BaseMod
{
    /**
     * Block ids. A block's item shares the id, as LoadTest finds the sign's item at
     * gb.c[portalsignID].
     */
    @MLProp public static int portalblockID = 200;
    @MLProp public static int portalsignID = 201;
    @MLProp public static int portalgridID = 202;
    @MLProp public static int portalcubeID = 203;
    @MLProp public static int portalheptID = 204;
    @MLProp public static int portalhepcID = 205;
    /**
     * Item ids before a shift of 256: LoadTest finds the guns at gb.c[256 + id], so the defaults
     * take slots 3256-3259.
     */
    @MLProp public static int portalgunblueID = 3000;
    @MLProp public static int portalgunorangeID = 3001;
    @MLProp public static int portalguncoreID = 3002;
    @MLProp public static int portalgriditemID = 3003;
    /** The guns shoot only when this is 1. */
    @MLProp public static int gunMode = 1;
    @MLProp public static int swingArm = 1;
    @MLProp public static int dualPortals = 0;
    @MLProp public static int throughGlass = 0;
    @MLProp public static int hepMode = 1;
    /** Ids of the blocks that take no portal, as a comma list. */
    @MLProp(name = "unportalbleID") public static String unportalbleList = "";
    /**
     * Filled by load() from unportalbleList; it stays empty until then, and also when the list is
     * blank.
     */
    public static int[] unportalbleID = new int[0];

    public static to PortalBlock;
    public static to PortalSign;
    public static to PortalCube;
    public static to PortalGrid;
    public static to PortalHEPT;
    public static to PortalHEPC;
    public static gb PortalGridItem;
    public static gb PortalGunBlue;
    public static gb PortalGunOrange;
    public static gb PortalGunCore;

    /**
     * Texture and model indexes returned by ModLoader during load(); they read 0 until it has run.
     */
    public static int PortalSignTick;
    public static int PortalSignCross;
    public static int PortalSignTickItem;
    public static int PortalRenderNum;
    public static int PortalRenderSign;
    /** Texture indexes of the blue and the orange portal, each animated from its frame strip. */
    public static int PortalTextureBlue;
    public static int PortalTextureOrange;

    /**
     * Stats numbered 7000-7006, created in load().
     */
    public static yr portal_timesPortaled;
    public static yr portal_distancePortaled;
    public static yr portal_altDim;
    public static yr portal_hepC;
    public static yr portal_hepKill;
    public static yr portal_hepMKills;
    public static yr portal_hepAKills;

    public String Version()
    {
        return "1.0";
    }

    public void load()
    {
        // A blank or whitespace-only list gives no ids, rather than one empty entry that parseInt
        // would reject. Each entry is trimmed, so "41, 42" becomes {41, 42}; any entry that is not
        // a number throws NumberFormatException out of load().
        String[] ids = unportalbleList.trim().isEmpty() ? new String[0] : unportalbleList.split(",");
        unportalbleID = new int[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            unportalbleID[i] = Integer.parseInt(ids[i].trim());
        }

        // Each addOverride returns the index its picture takes in that sheet. The sign's blocks
        // and the renderer compare against these stored indexes.
        PortalSignCross = ModLoader.addOverride("/terrain.png", "/portalgun/portalsign_cross.png");
        PortalSignTick = ModLoader.addOverride("/terrain.png", "/portalgun/portalsign_tick.png");
        PortalSignTickItem = ModLoader.addOverride("/gui/items.png", "/portalgun/portalsign_tick_item.png");
        // Two separate model ids. RenderWorldBlock tells a portal from a sign only by comparing
        // with PortalRenderNum, so any other id is drawn as a sign.
        PortalRenderNum = ModLoader.getUniqueBlockModelID(this, false);
        PortalRenderSign = ModLoader.getUniqueBlockModelID(this, false);

        PortalTextureBlue = ModLoader.addOverride("/terrain.png", "/portalgun/portal_blue.png");
        PortalTextureOrange = ModLoader.addOverride("/terrain.png", "/portalgun/portal_orange.png");
        // The animations are tied to the same indexes the portal blocks draw with; DrawingTest
        // expects them in this order, blue first.
        ModLoader.addAnimation(new TextAnimFramesFX(PortalTextureBlue, "/portalgun/portal_blue_anim.png", 2));
        ModLoader.addAnimation(new TextAnimFramesFX(PortalTextureOrange, "/portalgun/portal_orange_anim.png", 2));

        // The block is made with the blue texture; the colour actually drawn is chosen per tile
        // entity in RenderWorldBlock.
        PortalBlock = new BlockPortalMod(portalblockID, PortalTextureBlue).a("portalBlock");
        PortalSign = new BlockPortalSign(portalsignID, PortalSignCross).a("portalSign");
        ModLoader.RegisterBlock(PortalBlock);
        ModLoader.RegisterBlock(PortalSign);
        ModLoader.AddName(PortalBlock, "Portal");
        ModLoader.AddName(PortalSign, "Portal Sign");

        // bf is set right after each item is made, to its own override in the items sheet.
        PortalGunBlue = new ItemPortalGunBlue(portalgunblueID).a("portalGunBlue");
        PortalGunBlue.bf = ModLoader.addOverride("/gui/items.png", "/portalgun/portalgun_blue.png");
        PortalGunOrange = new ItemPortalGunOrange(portalgunorangeID).a("portalGunOrange");
        PortalGunOrange.bf = ModLoader.addOverride("/gui/items.png", "/portalgun/portalgun_orange.png");
        PortalGunCore = new ItemPortalGunCore(portalguncoreID).a("portalGunCore");
        PortalGunCore.bf = ModLoader.addOverride("/gui/items.png", "/portalgun/portalgun_core.png");
        ModLoader.AddName(PortalGunBlue, "Portal Gun (Blue)");
        ModLoader.AddName(PortalGunOrange, "Portal Gun (Orange)");
        ModLoader.AddName(PortalGunCore, "Portal Gun Core");

        // The grid's item has its own id, while the cube's item below shares the block's id.
        PortalGrid = new BlockPortalGrid(portalgridID, ModLoader.addOverride("/terrain.png", "/portalgun/portalgrid.png")).a("portalGrid");
        ModLoader.RegisterBlock(PortalGrid);
        PortalGridItem = new ItemPortalGrid(portalgriditemID).a("portalGridItem");
        PortalGridItem.bf = ModLoader.addOverride("/gui/items.png", "/portalgun/portalgrid_item.png");
        ModLoader.AddName(PortalGridItem, "Portal Grid");
        // The cube's item places it by kind (its damage), so it is made before RegisterBlock,
        // which makes a plain item only for a block that has none.
        PortalCube = new BlockPortalCube(portalcubeID, ModLoader.addOverride("/terrain.png", "/portalgun/portalcube.png"),
                ModLoader.addOverride("/terrain.png", "/portalgun/portalcube_companion.png")).a("portalCube");
        // The - 256 cancels the 256 that items are shifted by, so this item lands at
        // gb.c[portalcubeID], the block's own slot, as GridCubeTest checks; the object is reached
        // only through that slot.
        new ItemPortalCube(portalcubeID - 256);
        ModLoader.RegisterBlock(PortalCube);
        // Named per damage, so the one item shows two names for the two kinds.
        ModLoader.AddName(new ii(portalcubeID, 1, 0), "Storage Cube");
        ModLoader.AddName(new ii(portalcubeID, 1, 1), "Companion Cube");
        PortalHEPT = new BlockPortalHEPT(portalheptID, ModLoader.addOverride("/terrain.png", "/portalgun/portalhept.png")).a("portalHEPT");
        PortalHEPC = new BlockPortalHEPC(portalhepcID, ModLoader.addOverride("/terrain.png", "/portalgun/portalhepc.png")).a("portalHEPC");
        ModLoader.RegisterBlock(PortalHEPT);
        ModLoader.RegisterBlock(PortalHEPC);
        ModLoader.AddName(PortalHEPT, "High Energy Pellet Launcher");
        ModLoader.AddName(PortalHEPC, "High Energy Pellet Catcher");

        // LoadTest looks these classes up by exactly these keys; the entity numbers 200-203 are a
        // separate range from the block ids.
        ModLoader.RegisterTileEntity(TileEntityPortalMod.class, "PortalBlock");
        ModLoader.RegisterTileEntity(TileEntityPortalHEPC.class, "PortalHEPC");
        ModLoader.RegisterEntityID(EntityPortalBallBlue.class, "PortalBallBlue", 200);
        ModLoader.RegisterEntityID(EntityPortalBallOrange.class, "PortalBallOrange", 201);
        ModLoader.RegisterEntityID(EntityPortalPellet.class, "PortalPellet", 202);
        ModLoader.RegisterEntityID(EntityFallingPortalCube.class, "FallingPortalCube", 203);

        // LoadTest expects all seven of these in yr.a after load.
        portal_timesPortaled = new yr(7000, "portal_timesPortaled").g();
        portal_distancePortaled = new yr(7001, "portal_distancePortaled").g();
        portal_altDim = new yr(7002, "portal_altDim").g();
        portal_hepC = new yr(7003, "portal_hepC").g();
        portal_hepKill = new yr(7004, "portal_hepKill").g();
        portal_hepMKills = new yr(7005, "portal_hepMKills").g();
        portal_hepAKills = new yr(7006, "portal_hepAKills").g();
    }

    public void AddRenderer(Map map)
    {
        // One renderer per entity class. The orange ball reuses the blue one's code, yet it gets
        // its own renderer, and DrawingTest sees a different texture bound for it.
        map.put(EntityPortalBallBlue.class, new RenderPortalBallBlue());
        map.put(EntityPortalBallOrange.class, new RenderPortalBallOrange());
        map.put(EntityPortalPellet.class, new RenderPortalPellet());
        map.put(EntityFallingPortalCube.class, new RenderFallingPortalCube());
    }

    /**
     * Draws a portal as a plate 1/16 thick against what it stands on, by its type (1-5 the
     * ceiling, 6-10 the floor, 11 the wall at +z, 12 at -z, 13 at +x, 14 at -x), with its colour's
     * texture; a sign as the box its own bounds give, with its own texture. The block's bounds are
     * put back afterwards.
     */
    public boolean RenderWorldBlock(cn renderer, wf world, int x, int y, int z, to block, int modelID)
    {
        // The six bounds are copied before they change, because one block object serves every cell
        // of its id; without the restore at the end, later uses of the block would see this cell's
        // plate.
        double[] old = {block.bs, block.bt, block.bu, block.bv, block.bw, block.bx};
        int[] tex = new int[6];
        if (modelID == PortalRenderNum)
        {
            // Type and colour come from the portal's tile entity, not from the metadata.
            TileEntityPortalMod portal = (TileEntityPortalMod)((et)world).b(x, y, z);
            int type = portal.type;
            float t = 0.0625F;
            // t is 1/16 and each bound is a test on type. For type 3, minY is 1 - t, the ceiling
            // plate; for 8, maxY is t; 11 sets minZ to 15/16, 12 maxZ to 1/16, 13 minX to 15/16
            // and 14 maxX to 1/16. A type of 0 also counts as a ceiling, and 15 or more matches no
            // test, so it draws a full cube.
            block.a(type == 13 ? 1F - t : 0F, type < 6 ? 1F - t : 0F, type == 11 ? 1F - t : 0F,
                    type == 14 ? t : 1F, type > 5 && type < 11 ? t : 1F, type == 12 ? t : 1F);
            // Colour 2 is orange; any other value, 0 included, draws blue.
            Arrays.fill(tex, portal.colour == 2 ? PortalTextureOrange : PortalTextureBlue);
        }
        else
        {
            // For a sign, the box and the texture of each side come from the block itself, with
            // the cell as input, so its state changes what is drawn.
            block.f((et)world, x, y, z);
            for (int side = 0; side < 6; side++)
            {
                tex[side] = block.a(world, x, y, z, side);
            }
        }
        // One call per face, 0 to 5, each with that face's texture.
        renderer.a(block, x, y, z, tex[0]);
        renderer.b(block, x, y, z, tex[1]);
        renderer.c(block, x, y, z, tex[2]);
        renderer.d(block, x, y, z, tex[3]);
        renderer.e(block, x, y, z, tex[4]);
        renderer.f(block, x, y, z, tex[5]);
        block.a((float)old[0], (float)old[1], (float)old[2], (float)old[3], (float)old[4], (float)old[5]);
        // Always true, which DrawingTest's drawBlock asserts.
        return true;
    }
}
