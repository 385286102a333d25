package unnamed;

import java.util.Map;

/**
 * The mod's start. ModLoader sets the settings below from config/mod_PortalGun.cfg (a missing key
 * keeps its default) and calls load(), which registers the blocks, items, tile entities, entities
 * with their renderers, stats, textures and render model ids.
 */
public class mod_PortalGun extends BaseMod
{
    @MLProp public static int portalblockID = 200;
    @MLProp public static int portalsignID = 201;
    @MLProp public static int portalgridID = 202;
    @MLProp public static int portalcubeID = 203;
    @MLProp public static int portalheptID = 204;
    @MLProp public static int portalhepcID = 205;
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
    public static int[] unportalbleID = new int[0];

    public static to PortalBlock;
    public static to PortalSign;
    public static to PortalCube;
    public static gb PortalGunBlue;
    public static gb PortalGunOrange;
    public static gb PortalGunCore;

    public static int PortalSignTick;
    public static int PortalSignCross;
    public static int PortalSignTickItem;
    public static int PortalRenderNum;
    public static int PortalRenderSign;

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
        String[] ids = unportalbleList.trim().isEmpty() ? new String[0] : unportalbleList.split(",");
        unportalbleID = new int[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            unportalbleID[i] = Integer.parseInt(ids[i].trim());
        }

        PortalSignCross = ModLoader.addOverride("/terrain.png", "/portalgun/portalsign_cross.png");
        PortalSignTick = ModLoader.addOverride("/terrain.png", "/portalgun/portalsign_tick.png");
        PortalSignTickItem = ModLoader.addOverride("/gui/items.png", "/portalgun/portalsign_tick_item.png");
        PortalRenderNum = ModLoader.getUniqueBlockModelID(this, false);
        PortalRenderSign = ModLoader.getUniqueBlockModelID(this, false);

        PortalBlock = new BlockPortalMod(portalblockID, ModLoader.addOverride("/terrain.png", "/portalgun/portal_blue.png")).a("portalBlock");
        PortalSign = new BlockPortalSign(portalsignID, PortalSignCross).a("portalSign");
        ModLoader.RegisterBlock(PortalBlock);
        ModLoader.RegisterBlock(PortalSign);
        ModLoader.AddName(PortalBlock, "Portal");
        ModLoader.AddName(PortalSign, "Portal Sign");

        PortalGunBlue = new ItemPortalGunBlue(portalgunblueID).a("portalGunBlue");
        PortalGunBlue.bf = ModLoader.addOverride("/gui/items.png", "/portalgun/portalgun_blue.png");
        PortalGunOrange = new ItemPortalGunOrange(portalgunorangeID).a("portalGunOrange");
        PortalGunOrange.bf = ModLoader.addOverride("/gui/items.png", "/portalgun/portalgun_orange.png");
        PortalGunCore = new ItemPortalGunCore(portalguncoreID).a("portalGunCore");
        PortalGunCore.bf = ModLoader.addOverride("/gui/items.png", "/portalgun/portalgun_core.png");
        ModLoader.AddName(PortalGunBlue, "Portal Gun (Blue)");
        ModLoader.AddName(PortalGunOrange, "Portal Gun (Orange)");
        ModLoader.AddName(PortalGunCore, "Portal Gun Core");

        ModLoader.RegisterTileEntity(TileEntityPortalMod.class, "PortalBlock");
        ModLoader.RegisterTileEntity(TileEntityPortalHEPC.class, "PortalHEPC");
        ModLoader.RegisterEntityID(EntityPortalBallBlue.class, "PortalBallBlue", 200);
        ModLoader.RegisterEntityID(EntityPortalBallOrange.class, "PortalBallOrange", 201);
        ModLoader.RegisterEntityID(EntityPortalPellet.class, "PortalPellet", 202);
        ModLoader.RegisterEntityID(EntityFallingPortalCube.class, "FallingPortalCube", 203);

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
        map.put(EntityPortalBallBlue.class, new RenderPortalBallBlue());
        map.put(EntityPortalBallOrange.class, new RenderPortalBallOrange());
        map.put(EntityPortalPellet.class, new RenderPortalPellet());
        map.put(EntityFallingPortalCube.class, new RenderFallingPortalCube());
    }
}
