/*
 * Places the portal sign item by hand against the room's walls and checks its cell, metadata,
 * stack count, bounding box, icon and drop.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SignTest
{
    @Test
    public void signPlacedOnAWallFacesItShowsTheCrossAndDropsWhenTheWallGoes()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        int id = mod_PortalGun.portalsignID;
        ii stack = new ii(id, 2, 0);
        // Clicking the wall cell (4, 65, 8) on face 2 puts the sign in the free cell in front, (4,
        // 65, 7), with metadata 2, and uses one of the two items.
        assertTrue(gb.c[id].a(stack, player, world, 4, 65, 8, 2));

        assertEquals(id, world.a(4, 65, 7));
        assertEquals(2, world.e(4, 65, 7));
        assertEquals(1, stack.a);
        eg box = to.m[id].d(world, 4, 65, 7);
        // The box runs from z 7.9375 to 8.0, a sixteenth-thick slab lying flat against the wall.
        assertEquals(7.9375D, box.c, 1.0E-6D);
        assertEquals(8.0D, box.f, 1.0E-6D);
        assertEquals(mod_PortalGun.PortalSignCross, to.m[id].a((wf)world, 4, 65, 7, 2));

        world.e(4, 65, 8, 0);
        assertEquals(0, world.a(4, 65, 7));
        assertEquals(id, world.drops.get(0).c);
    }

    @Test
    public void signInACornerTakesTheWallUsedOrElseTheFirstThatStands()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        int id = mod_PortalGun.portalsignID;
        assertTrue(gb.c[id].a(new ii(id, 1, 0), player, world, 0, 64, 1, 5));
        // Clicking the top of the floor at (7, 63, 7) in a corner gives metadata 2, the first wall
        // that stands. The ceiling click at (4, 69, 4) has no wall, so it places nothing.
        assertTrue(gb.c[id].a(new ii(id, 1, 0), player, world, 7, 63, 7, 1));
        assertFalse(gb.c[id].a(new ii(id, 1, 0), player, world, 4, 69, 4, 0));
        assertEquals(5, world.e(1, 64, 1));
        assertEquals(2, world.e(7, 64, 7));
        assertEquals(0, world.a(4, 68, 4));
    }
}
