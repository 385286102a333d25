/*
 * Drives the launcher, its pellets and the catcher through whole flights: when and where the first
 * pellet appears, how it turns, how long it lasts, how it passes portals, and what it does to
 * players and mobs under each hepMode. Results are read from the world's entity list, its list of
 * played sounds and the game player's counters.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Collections;
import org.junit.Test;

/** The launcher, its pellets, and the catcher, which powers the wall that a sign hangs on. */
public class PelletTest
{
    /** A room, its player in a corner, and a launcher on the -z wall at 4 65 1 firing along +z. */
    static et room()
    {
        et world = Mod.room();
        // The player stands at 1.5 7.5, out of the pellets' line along x 4.
        Mod.player(world, 1.5D, 7.5D);
        // Against side 3 of the wall cell 4 65 0, so the launcher sits at 4 65 1 facing +z.
        Mod.place(world, mod_PortalGun.portalheptID, 0, 4, 65, 0, 3);
        return world;
    }

    static EntityPortalPellet pellet(et world)
    {
        // The first pellet in list order, or null when none is flying.
        for (rj e : world.entities)
            if (e instanceof EntityPortalPellet) return (EntityPortalPellet)e;
        return null;
    }

    static int count(et world, String sound)
    {
        return Collections.frequency(world.sounds, sound);
    }

    @Test
    public void launcherFiresAndCatcherKeepsTheOrigin()
    {
        et world = room();
        // A catcher at 4 65 7 on the +z wall, facing -z, in the pellet's path.
        Mod.place(world, mod_PortalGun.portalhepcID, 0, 4, 65, 8, 2);
        // No pellet after 19 ticks; the twentieth fires it at z 2.1 with 0.3 along z.
        Mod.ticks(world, 19);
        assertNull(pellet(world));
        Mod.ticks(world, 1);
        EntityPortalPellet p = pellet(world);
        assertEquals(2.1D, p.aM, 1E-6);
        assertEquals(0.3D, p.aP, 1E-9);
        Mod.ticks(world, 30);
        assertNull(pellet(world));
        // Caught: side 2 plus 6, the origin is the launcher's cell, the hepC counter is 1 and one
        // zap sound has played.
        assertEquals(2 + 6, world.e(4, 65, 7));
        TileEntityPortalHEPC hepc = (TileEntityPortalHEPC)world.b(4, 65, 7);
        assertArrayEquals(new int[] {4, 65, 1}, new int[] {hepc.hepOriginX, hepc.hepOriginY, hepc.hepOriginZ});
        assertEquals(1, (int)ModLoader.getMinecraftInstance().g.counters.get(mod_PortalGun.portal_hepC));
        assertEquals(1, count(world, "portalgun.superphys_small_zap"));
        // Caught only once: a pellet from a second launcher leaves the origin and the state.
        Mod.place(world, mod_PortalGun.portalheptID, 0, 8, 65, 7, 4);
        Mod.ticks(world, 40);
        // The metadata stays 8 and the origin's z stays 1, not 7.
        assertEquals(8, world.e(4, 65, 7));
        assertEquals(1, hepc.hepOriginZ);
        assertEquals(1, count(world, "portalgun.superphys_small_zap"));
    }

    @Test
    public void caughtPelletPowersTheSignOnTheWallBeside()
    {
        et world = room();
        Mod.place(world, mod_PortalGun.portalhepcID, 0, 4, 65, 8, 2);
        // A wall block at 5 65 7 beside the catcher, with the sign on its -z face at 5 65 6.
        world.e(5, 65, 7, to.t.bl);
        Mod.place(world, mod_PortalGun.portalsignID, 0, 5, 65, 7, 2);
        assertEquals(2, world.e(5, 65, 6));
        Mod.ticks(world, 50);
        // After the catch, the sign's metadata rises from 2 to 6 and its side 2 shows the tick.
        assertEquals(2 + 4, world.e(5, 65, 6));
        assertEquals(mod_PortalGun.PortalSignTick, mod_PortalGun.PortalSign.a((wf)world, 5, 65, 6, 2));
    }

    @Test
    public void pelletTurnsByHitFaceAndByRotatedBlocks()
    {
        // A launcher on the floor, on the -z wall and on the -x wall: the far face turns the
        // motion along its own axis.
        int[][] at = {{4, 63, 4, 1}, {4, 65, 0, 3}, {0, 65, 4, 5}};
        for (int[] a : at)
        {
            et world = Mod.room();
            Mod.player(world, 7.5D, 7.5D);
            Mod.place(world, mod_PortalGun.portalheptID, 0, a[0], a[1], a[2], a[3]);
            // Velocity is read when the pellet appears; 23 ticks later it has met the far face
            // once and moves exactly the other way, with one bounce sound.
            Mod.ticks(world, 20);
            EntityPortalPellet p = pellet(world);
            double[] v = {p.aN, p.aO, p.aP};
            Mod.ticks(world, 23);
            assertArrayEquals(new double[] {-v[0], -v[1], -v[2]}, new double[] {p.aN, p.aO, p.aP}, 1E-9);
            assertEquals(1, count(world, "portalgun.energy_bounce"));
        }
        // Metadata 1 of to.aE turns a pellet moving along z; metadata 2 of to.aL lets it pass.
        for (int meta = 1; meta <= 2; meta++)
        {
            et world = room();
            // The block goes at 4 65 5 with that metadata, in the +z pellet's path.
            world.b(4, 65, 5, meta == 1 ? to.aE.bl : to.aL.bl, meta);
            Mod.ticks(world, 35);
            EntityPortalPellet p = pellet(world);
            // Only the turned pellet moves -z and is back below z 5.
            assertEquals(meta == 1, p.aP < 0);
            assertEquals(meta == 1, p.aM < 5);
            assertEquals(meta == 1 ? 1 : 0, count(world, "portalgun.energy_bounce"));
        }
    }

    @Test
    public void pelletEndsAfterTenBouncesAndTheLauncherFiresAgain()
    {
        et world = room();
        Mod.ticks(world, 20);
        EntityPortalPellet first = pellet(world);
        // Ticks until the explosion sound, at most 400.
        for (int t = 0; t < 400 && count(world, "portalgun.energy_sing_explosion") == 0; t++) world.tick();
        // Bounced between the far wall and its launcher; it ends 21 ticks after the tenth bounce.
        assertTrue(count(world, "portalgun.energy_bounce") >= 10);
        // The first pellet's bc is set and it is gone from the list; 20 ticks later a new pellet
        // has started at z 2.1 again.
        assertTrue(first.bc);
        assertNull(pellet(world));
        Mod.ticks(world, 20);
        assertNotSame(first, pellet(world));
        assertEquals(2.1D, pellet(world).aM, 1E-6);
    }

    @Test
    public void pelletGoesThroughAPortal()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        // Blue lands on the +z wall in front of 4.5 4.5, orange on the -x wall at yaw 90.
        Mod.fire(world, player, mod_PortalGun.PortalGunBlue, 0.0F, 0.0F);
        Mod.fire(world, player, mod_PortalGun.PortalGunOrange, 90.0F, 0.0F);
        // The player is moved to a corner, out of the launcher's line, before the launcher is
        // placed.
        player.c(7.5D, 64.0D + player.bd, 7.5D);
        Mod.place(world, mod_PortalGun.portalheptID, 0, 4, 65, 0, 3);
        Mod.ticks(world, 20);
        EntityPortalPellet p = pellet(world);
        // Stops at the exit sound, within 60 ticks.
        for (int t = 0; t < 60 && count(world, "portalgun.portal_exit") == 0; t++) world.tick();
        // In at the blue +z wall portal, out of the orange one on the -x wall, turned to +x.
        assertEquals(1.5D, p.aK, 0.31D);
        assertEquals(4.5D, p.aM, 1E-6);
        assertEquals(0.3D, p.aN, 1E-9);
        assertEquals(0.0D, p.aP, 1E-9);
    }

    /** Where a launcher goes (wall x, y, z, side) and its target stands (x, z), firing +z, -z or -x. */
    static final int[][] WAYS = {{4, 65, 0, 3, 4, 5}, {4, 65, 8, 2, 4, 3}, {8, 65, 4, 4, 3, 4}};

    /** A launcher, and in its pellet's way a player or a mob, with hepMode set. */
    static kw hit(int mode, boolean player, int[] way)
    {
        // hepMode is static, so it is set for this one run and restored in finally, even when an
        // assert or exception ends the run early.
        int old = mod_PortalGun.hepMode;
        mod_PortalGun.hepMode = mode;
        try
        {
            et world = Mod.room();
            // The game's player goes in a corner first; a player target then replaces it as the
            // game's player.
            Mod.player(world, 1.5D, 7.5D);
            Mod.place(world, mod_PortalGun.portalheptID, 0, way[0], way[1], way[2], way[3]);
            kw target = player ? Mod.player(world, way[4] + 0.5D, way[5] + 0.5D) : new go(world);
            if (!player)
            {
                // A mob target is set on the floor at 64, in line with the launcher.
                target.c(way[4] + 0.5D, 64.0D, way[5] + 0.5D);
                world.b(target);
            }
            // 20 ticks for the first pellet, plus time for it to reach the target.
            Mod.ticks(world, 40);
            return target;
        }
        finally
        {
            mod_PortalGun.hepMode = old;
        }
    }

    @Test
    public void pelletKillsPushesOrSparesByHepMode()
    {
        // In mode 1 the player's bc is set and it gets the hepKill achievement; a mob has bc and
        // aW set, and the game player's hepMKills counter reaches 1.
        gh p1 = (gh)hit(1, true, WAYS[0]);
        assertTrue(p1.bc);
        assertTrue(p1.achievements.contains(mod_PortalGun.portal_hepKill));
        kw m1 = hit(1, false, WAYS[0]);
        assertTrue(m1.bc && m1.aW);
        assertEquals(1, (int)ModLoader.getMinecraftInstance().g.counters.get(mod_PortalGun.portal_hepMKills));
        // In mode 3 the mob has bc clear and aW set, and it is pushed from z 5.5 to beyond 7.
        kw m3 = hit(3, false, WAYS[0]);
        assertTrue(!m3.bc && m3.aW);
        assertTrue(m3.aM > 7.0D);
        // pellets moving -z and -x push the mob along their way too
        assertTrue(hit(3, false, WAYS[1]).aM < 2.0D);
        assertTrue(hit(3, false, WAYS[2]).aK < 2.0D);
        // Modes 2 and 4 leave the player with neither flag set and with Y at 20.
        for (int mode = 2; mode <= 4; mode += 2)
        {
            kw p = hit(mode, true, WAYS[0]);
            assertFalse(p.bc || p.aW);
            assertEquals(20, p.Y);
        }
    }
}
