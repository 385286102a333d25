/*
 * Drives the portal guns through Mod's helpers and checks what the world records: portal tile
 * entities by cell, sounds, particles, drops, player counters and achievements. Every test builds
 * its own room and player, fires a gun at a yaw and pitch, then reads portals back by their lower
 * or upper cell with Mod.portal. The room has a wall at z 8 and one at x 0, and the player usually
 * starts at (4.5, 4.5). Some tests change static settings on mod_PortalGun (dualPortals, gunMode,
 * swingArm) and restore them in finally blocks, because those fields are shared by every later
 * test in the run.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PortalGunTest
{
    /** A block whose id is in the config's unportalbleID list. */
    private static final to UNPORTALBLE = new to(41, 23, kr.b);
    /**
     * The block id that every open portal cell holds, compared against world.a(x, y, z), which
     * gives 0 for an empty cell.
     */
    private static final int P = mod_PortalGun.portalblockID;

    private static gb blue()
    {
        return mod_PortalGun.PortalGunBlue;
    }

    private static gb orange()
    {
        return mod_PortalGun.PortalGunOrange;
    }

    @Test
    public void blueGunOpensATwoCellPortalOnAWall()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        // Yaw 0 and pitch 0 from (4.5, 4.5) hit the wall at z 8, so the portal fills the two free
        // cells in front of it at x 4, z 7, y 64 and 65.
        Mod.fire(world, player, blue(), 0.0F, 0.0F);

        TileEntityPortalMod lower = Mod.portal(world, 4, 64, 7), top = Mod.portal(world, 4, 65, 7);
        assertEquals(1, lower.colour);
        assertEquals(11, lower.type);
        assertFalse(lower.isTop);
        assertTrue(top.isTop);
        assertTrue(world.sounds.contains("portalgun.portalgun_shoot_blue"));
        assertTrue(world.sounds.contains("portalgun.portal_open"));
        // The use count kept under the blue gun's entry in is.E rises to 1 for one shot.
        assertEquals(Integer.valueOf(1), player.counters.get(is.E[blue().bo]));
        // No swing is expected, because swingArm is 0 unless a test sets it.
        assertEquals(0, player.swings);
        assertTrue(world.entities.size() == 1);
    }

    @Test
    public void orangeGunOpensTheColourTwoPortalThatPairsWithBlue()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        Mod.fire(world, player, blue(), 0.0F, 0.0F);
        // Yaw 90 hits the wall at x 0, so the orange portal opens at x 1, z 4.
        Mod.fire(world, player, orange(), 90.0F, 0.0F);

        TileEntityPortalMod b = Mod.portal(world, 4, 64, 7), o = Mod.portal(world, 1, 64, 4);
        assertEquals(2, o.colour);
        assertEquals(14, o.type);
        assertTrue(world.sounds.contains("portalgun.portalgun_shoot_red"));
        assertTrue(b.pairSpawned && o.pairSpawned);
        // Each end keeps the other's cell: blue at (4, 64, 7) points to x 1, z 4, and orange
        // points back to x 4, z 7.
        assertEquals(1, b.pairCoordX);
        assertEquals(4, b.pairCoordZ);
        assertEquals(4, o.pairCoordX);
        assertEquals(7, o.pairCoordZ);
    }

    @Test
    public void playerWalksThroughBlueAndComesOutOfOrange()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        Mod.fire(world, player, blue(), 0.0F, 0.0F);
        Mod.fire(world, player, orange(), 90.0F, 0.0F);
        // Setting aP to 0.2 before each tick keeps the player walking toward +z into blue at z 7.
        // The loop ends once the teleport counter appears, and 30 ticks bound it if that never
        // happens.
        for (int i = 0; i < 30 && !player.counters.containsKey(mod_PortalGun.portal_timesPortaled); i++)
        {
            player.aP = 0.2D;
            world.tick();
        }

        // The player leaves orange on the x 0 wall heading into the room: x near 1.5, z still 4.5,
        // and x motion positive.
        assertEquals(1.5D, player.aK, 0.5D);
        assertEquals(4.5D, player.aM, 0.01D);
        assertTrue(player.aN > 0.1D);
        assertEquals(Integer.valueOf(1), player.counters.get(mod_PortalGun.portal_timesPortaled));
        // The distance stat must equal the value that the blue end's distToPair reports.
        assertEquals(Integer.valueOf(Mod.portal(world, 4, 64, 7).distToPair()), player.counters.get(mod_PortalGun.portal_distancePortaled));
        assertTrue(world.sounds.contains("portalgun.portal_enter"));
        assertTrue(world.sounds.contains("portalgun.portal_exit"));
    }

    @Test
    public void portalClosesWhenItsWallGoesAndUnpairsItsPair()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        Mod.fire(world, player, blue(), 0.0F, 0.0F);
        Mod.fire(world, player, orange(), 90.0F, 0.0F);
        // A to.F block set above blue's top cell does not stay there. Its cell empties and a ja
        // entity carrying that id appears in the world.
        world.e(4, 66, 7, to.F.bl);
        assertEquals(0, world.a(4, 66, 7));
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof ja && ((ja)e).a == to.F.bl));

        // Clearing the wall cell behind blue's lower cell closes both blue cells and unpairs
        // orange.
        world.e(4, 64, 8, 0);
        assertEquals(0, world.a(4, 64, 7));
        assertEquals(0, world.a(4, 65, 7));
        assertTrue(world.sounds.contains("portalgun.portal_close"));
        assertFalse(Mod.portal(world, 1, 64, 4).pairSpawned);

        // a portal opened under hanging sand opens paired, and the sand falls onto it and drops
        world.e(4, 66, 1, to.F.bl);
        // Yaw 180 hits the -z wall under the to.F block placed at (4, 66, 1). The top cell at y 65
        // gets type 12 and pairs with orange at once.
        Mod.fire(world, player, blue(), 180.0F, 0.0F);
        assertEquals(12, Mod.portal(world, 4, 65, 1).type);
        assertTrue(Mod.portal(world, 4, 64, 1).pairSpawned);
        assertEquals(0, world.a(4, 66, 1));
        // Forty ticks give the falling block time to land. Both portal cells keep the portal id,
        // and the block ends up as a drop.
        Mod.ticks(world, 40);
        assertEquals(P, world.a(4, 65, 1));
        assertEquals(P, world.a(4, 64, 1));
        assertTrue(world.drops.stream().anyMatch(d -> d.c == to.F.bl));
    }

    @Test
    public void portalTypeFollowsTheFaceHitAndTheFacing()
    {
        // Each row holds yaw, pitch and the expected type. The walls at +z, -z, +x and -x give 11
        // to 14, looking straight up gives 1 for the ceiling, and looking straight down gives 6
        // for the floor.
        int[][] shots = {{0, 0, 11}, {180, 0, 12}, {270, 0, 13}, {90, 0, 14}, {0, -90, 1}, {0, 90, 6}};
        for (int[] shot : shots)
        {
            et world = Mod.room();
            gh player = Mod.player(world, 4.5D, 4.5D);
            Mod.fire(world, player, blue(), shot[0], shot[1]);
            // The last entry in world.c is taken as the portal just opened in this fresh room.
            TileEntityPortalMod portal = (TileEntityPortalMod)world.c.get(world.c.size() - 1);
            assertEquals("yaw " + shot[0] + " pitch " + shot[1], shot[2], portal.type);
        }
    }

    @Test
    public void wallPortalsGrowUpWhenTheCellBelowIsTakenAndDualFloorPortalsFollowTheFacing()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        // Moves the player down to y 63.4 plus bd so the shot hits lower on the wall. The portal
        // is still expected at 64 with its top at 65, growing up rather than down.
        player.c(4.5D, 63.4D + player.bd, 4.5D, 0.0F, 0.0F);
        Mod.fire(world, player, blue(), 0.0F, 0.0F);
        assertFalse(Mod.portal(world, 4, 64, 7).isTop);
        assertTrue(Mod.portal(world, 4, 65, 7).isTop);

        mod_PortalGun.dualPortals = 1;
        try
        {
            // Each row holds yaw, then the x and z of the dual's second cell, then the first
            // cell's type. Looking down from (4, 64, 4), the second cell lies one step the way the
            // player faces: yaw 270 gives x 5, 0 gives z 5, 90 gives x 3, 180 gives z 3.
            int[][] shots = {{270, 5, 4, 7}, {0, 4, 5, 8}, {90, 3, 4, 9}, {180, 4, 3, 10}};
            for (int[] shot : shots)
            {
                world = Mod.room();
                player = Mod.player(world, 4.5D, 4.5D);
                Mod.fire(world, player, blue(), shot[0], 90.0F);
                TileEntityPortalMod first = Mod.portal(world, 4, 64, 4), second = Mod.portal(world, shot[1], 64, shot[2]);
                assertEquals(shot[3], first.type);
                assertTrue(first.isDual && second.isDual && second.isTop);
                assertEquals(shot[1], first.dualCoordX);
                assertEquals(shot[2], first.dualCoordZ);
            }
            // At x 7.5 facing +x, the next cell x 8 is the wall, so no dual fits. A single floor
            // portal of type 6 opens instead.
            world = Mod.room();
            player = Mod.player(world, 7.5D, 4.5D);
            Mod.fire(world, player, blue(), 270.0F, 90.0F);
            assertEquals(6, Mod.portal(world, 7, 64, 4).type);
            assertFalse(Mod.portal(world, 7, 64, 4).isDual);
        }
        finally
        {
            mod_PortalGun.dualPortals = 0;
        }
    }

    @Test
    public void aNewPortalClosesTheOlderOneOfItsColour()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        Mod.fire(world, player, blue(), 0.0F, 0.0F);
        Mod.fire(world, player, orange(), 90.0F, 0.0F);
        // The second blue shot, at the -z wall, must close the first blue at (4, 64, 7) and
        // re-pair orange to (4, 64, 1).
        Mod.fire(world, player, blue(), 180.0F, 0.0F);

        assertEquals(0, world.a(4, 64, 7));
        assertEquals(0, world.a(4, 65, 7));
        assertTrue(world.sounds.contains("portalgun.portal_close"));
        assertEquals(P, world.a(1, 64, 4));
        assertEquals(1, Mod.portal(world, 4, 64, 1).pairCoordX);
        assertEquals(4, Mod.portal(world, 1, 64, 4).pairCoordX);
        assertEquals(1, Mod.portal(world, 1, 64, 4).pairCoordZ);
    }

    @Test
    public void refusedSurfacesOpenNoPortal()
    {
        // Each row pairs what blocks the shot with the sound expected. With null, a blue portal is
        // opened first and the same shot is then fired at it again.
        Object[][] cases = {{to.C, "portalgun.portal_invalid_surface"}, {to.E, "portalgun.portal_invalid_surface"},
                {UNPORTALBLE, "portalgun.portal_invalid_surface"}, {null, "portalgun.portal_fizzle"}};
        for (Object[] c : cases)
        {
            et world = Mod.room();
            gh player = Mod.player(world, 4.5D, 4.5D);
            // The UNPORTALBLE column replaces the wall at z 8 for the height the shot could land
            // on. The other blocks sit at (4, 65, 6), in the shot's path.
            if (c[0] == UNPORTALBLE) for (int y = 64; y <= 68; y++) world.e(4, y, 8, UNPORTALBLE.bl);
            else if (c[0] != null) world.e(4, 65, 6, ((to)c[0]).bl);
            else Mod.fire(world, player, blue(), 0.0F, 0.0F);
            // The tile-entity count and the sounds are taken just before the measured shot, so
            // only what that shot adds is checked.
            int open = world.c.size();
            world.sounds.clear();
            Mod.fire(world, player, blue(), 0.0F, 0.0F);
            assertEquals(open, world.c.size());
            assertTrue(world.sounds.toString(), world.sounds.contains(c[1]));
            assertFalse(world.sounds.contains("portalgun.portal_open"));
            // Bubble particles are expected only for the to.C case.
            assertEquals(c[0] == to.C, world.particles.contains("bubble"));
        }
    }

    @Test
    public void motionIsTurnedOnTheWayOut()
    {
        // entry wall +z (type 11) into: the -x wall (14), the -z wall (12), the floor (6); the
        // motion after the tick's ground friction
        double v = 0.2D * 0.546D;
        // Each row holds orange's yaw and pitch, the exit cell's x and z, and the expected x and z
        // motion. v is 0.2 × 0.546 = 0.1092. For example, entering +z at 0.2 and leaving the x 0
        // wall gives x motion 0.1092 and z motion 0.
        Object[][] cases = {{90.0F, 0.0F, 1, 5, v, 0.0D}, {180.0F, 0.0F, 4, 1, 0.0D, v}, {0.0F, 90.0F, 4, 5, 0.0D, v}};
        for (Object[] c : cases)
        {
            et world = Mod.room();
            gh player = Mod.player(world, 4.5D, 5.2D);
            Mod.fire(world, player, blue(), 0.0F, 0.0F);
            Mod.fire(world, player, orange(), (Float)c[0], (Float)c[1]);
            // The player is removed so that the go mob is the only thing that moves.
            world.entities.remove(player);
            go mob = new go(world);
            // The mob stands at z 6.5, just in front of blue at z 7. It walks +z, so its z falls
            // to 6 or below only through a teleport, which ends the loop.
            mob.c(4.5D, 64.0D, 6.5D);
            world.b(mob);
            for (int i = 0; i < 10 && mob.aM > 6.0D; i++)
            {
                mob.aP = 0.2D;
                world.tick();
            }
            assertEquals((Integer)c[2] + 0.5D, mob.aK, 0.6D);
            assertEquals((Integer)c[3] + 0.5D, mob.aM, 0.6D);
            assertEquals((Double)c[4], mob.aN, 0.001D);
            assertEquals((Double)c[5], mob.aP, 0.001D);
        }
    }

    @Test
    public void anUnpairedPortalTakesNobody()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        Mod.fire(world, player, blue(), 0.0F, 0.0F);
        for (int i = 0; i < 30; i++)
        {
            player.aP = 0.2D;
            world.tick();
        }
        // With nowhere to go, the player stops at 7.7: the wall at z 8 minus the 0.3 half-width.
        // It stands inside the portal cell at z 7 without being moved.
        assertEquals(7.7D, player.aM, 0.01D);
        assertNull(player.counters.get(mod_PortalGun.portal_timesPortaled));
    }

    @Test
    public void floorAndDualPortalsCloseWhenTheirFloorGoes()
    {
        mod_PortalGun.dualPortals = 1;
        try
        {
            et world = Mod.room();
            gh player = Mod.player(world, 4.5D, 4.5D);
            // Yaw 0 looking down with dualPortals on gives the pair at (4, 64, 4) and (4, 64, 5).
            Mod.fire(world, player, blue(), 0.0F, 90.0F);
            assertEquals(P, world.a(4, 64, 5));
            // Removing the floor under only the second cell closes both cells of the dual.
            world.e(4, 63, 5, 0);
            assertEquals(0, world.a(4, 64, 5));
            assertEquals(0, world.a(4, 64, 4));
        }
        finally
        {
            mod_PortalGun.dualPortals = 0;
        }
    }

    @Test
    public void gunsShootOnlyInGunModeOneAndSwingByTheSetting()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        mod_PortalGun.gunMode = 0;
        try
        {
            // Using the gun directly with gunMode 0 must add no entity and play no sound.
            orange().a(new ii(orange().bo, 1, 0), world, player);
            assertEquals(1, world.entities.size());
            assertTrue(world.sounds.isEmpty());
        }
        finally
        {
            mod_PortalGun.gunMode = 1;
        }
        mod_PortalGun.swingArm = 1;
        try
        {
            // With gunMode back at 1, the same use adds one entity and, with swingArm 1, one
            // swing.
            orange().a(new ii(orange().bo, 1, 0), world, player);
            assertEquals(2, world.entities.size());
            assertEquals(1, player.swings);
        }
        finally
        {
            mod_PortalGun.swingArm = 0;
        }
    }

    @Test
    public void aPortalOpenedInTheNetherGivesTheAchievement()
    {
        et world = Mod.room();
        // Setting world.o to a uw is what this test needs for the achievement to be given.
        world.o = new uw();
        gh player = Mod.player(world, 4.5D, 4.5D);
        Mod.fire(world, player, blue(), 0.0F, 0.0F);
        assertTrue(player.achievements.contains(mod_PortalGun.portal_altDim));
    }
}
