/*
 * Checks, after the shared load in Mod, that the config was read and that every block, item, name,
 * tile entity, entity, renderer, stat, texture and model id is in place. It relies on Mod's config
 * file, which sets only swingArm and unportalbleID.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LoadTest
{
    @Test
    public void loadReadsSettingsAndRegistersEverything()
    {
        // Called only so that Mod's static block has loaded the mod.
        Mod.room();
        assertEquals(0, mod_PortalGun.swingArm);
        // The config's "41, 42", with a space, comes out as two ints, which shows that every entry
        // is trimmed.
        assertArrayEquals(new int[] {41, 42}, mod_PortalGun.unportalbleID);
        // Keys not in the file keep the defaults written on the fields.
        assertEquals(1, mod_PortalGun.gunMode);
        assertEquals(0, mod_PortalGun.dualPortals);

        assertTrue(to.m[mod_PortalGun.portalblockID] instanceof BlockPortalMod);
        assertTrue(to.m[mod_PortalGun.portalsignID] instanceof BlockPortalSign);
        // The sign's item is at the block's own id, not 256 higher, and is of class cc.
        assertTrue(gb.c[mod_PortalGun.portalsignID] instanceof cc);
        // Items made with an id sit 256 higher in gb.c.
        assertTrue(gb.c[256 + mod_PortalGun.portalgunblueID] instanceof ItemPortalGunBlue);
        assertTrue(gb.c[256 + mod_PortalGun.portalgunorangeID] instanceof ItemPortalGunOrange);
        assertTrue(gb.c[256 + mod_PortalGun.portalguncoreID] instanceof ItemPortalGunCore);
        assertEquals("Portal", ModLoader.names.get("tile.portalBlock.name"));
        assertEquals("Portal Gun (Blue)", ModLoader.names.get("item.portalGunBlue.name"));

        assertSame(TileEntityPortalMod.class, ModLoader.tileEntities.get("PortalBlock"));
        assertSame(TileEntityPortalHEPC.class, ModLoader.tileEntities.get("PortalHEPC"));
        assertSame(EntityPortalBallOrange.class, ModLoader.entities.get("PortalBallOrange"));
        assertTrue(ModLoader.renderers.get(EntityPortalBallBlue.class) instanceof RenderPortalBallBlue);
        assertTrue(ModLoader.renderers.get(EntityPortalBallOrange.class) instanceof RenderPortalBallOrange);
        assertTrue(ModLoader.renderers.get(EntityPortalPellet.class) instanceof RenderPortalPellet);
        assertTrue(ModLoader.renderers.get(EntityFallingPortalCube.class) instanceof RenderFallingPortalCube);

        assertTrue(yr.a.containsAll(java.util.Arrays.asList(mod_PortalGun.portal_timesPortaled, mod_PortalGun.portal_distancePortaled,
                mod_PortalGun.portal_altDim, mod_PortalGun.portal_hepC, mod_PortalGun.portal_hepKill, mod_PortalGun.portal_hepMKills,
                mod_PortalGun.portal_hepAKills)));
        // The two sign textures and the two model ids must differ, since the sign and
        // RenderWorldBlock choose by comparing them.
        assertNotEquals(mod_PortalGun.PortalSignTick, mod_PortalGun.PortalSignCross);
        // The core item's icon for damage 1 is the tick item texture.
        assertEquals(mod_PortalGun.PortalSignTickItem, gb.c[256 + mod_PortalGun.portalguncoreID].a(1));
        assertNotEquals(mod_PortalGun.PortalRenderNum, mod_PortalGun.PortalRenderSign);
        // The portal block returns PortalRenderNum, so RenderWorldBlock draws it as a portal.
        assertEquals(mod_PortalGun.PortalRenderNum, to.m[mod_PortalGun.portalblockID].g());
    }
}
