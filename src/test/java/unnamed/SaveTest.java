/*
 * Checks that portals, the catcher block, pellets, gun shots in flight and falling cubes survive a
 * save and load. A world is filled, written to a tag with save(), read back with et.load, and both
 * worlds are turned into text by held() and compared line by line. The second test edits the saved
 * tag by hand to check how bytes, flags and shorts are read back.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SaveTest
{
    /** What the world holds: each tile entity with its cell, and each saved entity, one a line. */
    private static String held(et w)
    {
        StringBuilder s = new StringBuilder();
        for (Object o : w.c)
        {
            // Any tile entity that is not a portal is cast to a catcher, so a world holding any
            // other kind would throw ClassCastException here.
            nx t = (nx)o;
            s.append(t.getClass().getSimpleName() + " " + t.e + " " + t.f + " " + t.g + " " + w.a(t.e, t.f, t.g) + " " + w.e(t.e, t.f, t.g));
            if (t instanceof TileEntityPortalMod)
            {
                TileEntityPortalMod p = (TileEntityPortalMod)t;
                s.append(" " + p.colour + " " + p.type + " " + p.isTop + " " + p.isDual + " " + p.pairSpawned + " " + p.pairCoordX + " " + p.pairCoordY
                        + " " + p.pairCoordZ + " " + p.dualCoordX + " " + p.dualCoordY + " " + p.dualCoordZ);
            }
            else
            {
                TileEntityPortalHEPC c = (TileEntityPortalHEPC)t;
                s.append(" " + c.hepOriginX + " " + c.hepOriginY + " " + c.hepOriginZ);
            }
            s.append('\n');
        }
        for (rj e : w.entities)
        {
            // Players are left out of the comparison. Every other entity's position, motion and
            // the two fields after motion are written.
            if (e instanceof gh) continue;
            s.append(e.getClass().getSimpleName() + " " + e.aK + " " + e.aL + " " + e.aM + " " + e.aN + " " + e.aO + " " + e.aP + " " + e.aQ + " " + e.aR);
            if (e instanceof EntityPortalBallBlue) s.append(" " + ((EntityPortalBallBlue)e).colour);
            if (e instanceof EntityFallingPortalCube) s.append(" " + ((EntityFallingPortalCube)e).blockID);
            s.append('\n');
        }
        return s.toString();
    }

    @Test
    public void portalsCatcherBallPelletAndCubeComeBack() throws Exception
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        mod_PortalGun.dualPortals = 1;
        try
        {
            // Shots at pitch 60 and -60 with dualPortals on must give a blue dual on the floor
            // that is paired with an orange dual.
            Mod.fire(world, player, mod_PortalGun.PortalGunBlue, 0.0F, 60.0F);
            Mod.fire(world, player, mod_PortalGun.PortalGunOrange, 0.0F, -60.0F);
        }
        finally
        {
            mod_PortalGun.dualPortals = 0;
        }
        world.e(8, 65, 4, mod_PortalGun.portalhepcID);
        // This pellet moves +x at 0.5 from x 6.5 toward the catcher at x 8. After six ticks, the
        // catcher's metadata is expected to be 6.
        EntityPortalPellet caught = new EntityPortalPellet(world, 1, 64, 7, 0.5D, 0.0D, 0.0D);
        caught.c(6.5D, 65.5D, 4.5D);
        world.b(caught);
        // The second pellet stands still at (1.5, 67.5, 1.5), so it is still in the world when
        // saved.
        EntityPortalPellet pellet = new EntityPortalPellet(world, 1, 64, 7, 0.0D, 0.0D, 0.0D);
        pellet.c(1.5D, 67.5D, 1.5D);
        world.b(pellet);
        Mod.ticks(world, 6);
        world.b(new EntityFallingPortalCube(world, 6, 66, 2, mod_PortalGun.portalcubeID));
        // The orange gun is used directly rather than through Mod.fire, so its shot is still in
        // flight when the world is saved.
        mod_PortalGun.PortalGunOrange.a(new ii(mod_PortalGun.PortalGunOrange.bo, 1, 0), world, player);

        et loaded = et.load(world.save());

        TileEntityPortalMod blue = Mod.portal(world, 4, 64, 5);
        assertEquals(6, world.e(8, 65, 4));
        assertTrue(blue.isDual && blue.pairSpawned && Mod.portal(world, blue.pairCoordX, blue.pairCoordY, blue.pairCoordZ).isDual);
        assertEquals(held(world), held(loaded));
        // Two ticks on the loaded world must start the catcher's loop sound, showing that its
        // loaded state still drives it.
        Mod.ticks(loaded, 2);
        assertTrue(loaded.sounds.contains("portalgun.heploop.energy_sing_4_loop"));
    }

    @Test
    public void bytesComeBackUnsignedFlagsTrueOnlyOnOneAndShortsWrap() throws Exception
    {
        et world = Mod.room();
        // A fresh portal is saved with its default fields.
        world.a(1, 64, 1, new TileEntityPortalMod());
        TileEntityPortalHEPC catcher = new TileEntityPortalHEPC();
        // Both origins lie outside the short range of -32768 to 32767, to show how they wrap.
        catcher.hepOriginX = 40000;
        catcher.hepOriginZ = -40000;
        world.a(2, 64, 1, catcher);
        my tag = world.save();
        // Writes 2 into the first tile's isTop byte to test a value that is neither 0 nor 1.
        tag.l("tiles").get(0).a("isTop", (byte)2);

        et loaded = et.load(tag);

        TileEntityPortalMod portal = Mod.portal(loaded, 1, 64, 1);
        // A fresh portal's colour and type come back as 255, the unsigned reading of the byte that
        // was saved.
        assertEquals(255, portal.colour);
        assertEquals(255, portal.type);
        assertFalse(portal.isTop);
        catcher = (TileEntityPortalHEPC)loaded.b(2, 64, 1);
        // 40000 stored as a short reads back as 40000 − 65536 = −25536, and −40000 reads back as
        // 25536.
        assertEquals(40000 - 65536, catcher.hepOriginX);
        assertEquals(-40000 + 65536, catcher.hepOriginZ);
    }
}
