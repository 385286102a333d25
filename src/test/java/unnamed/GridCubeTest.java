/*
 * Places the grid and the cube with their items, then checks facing, stack use, passing through,
 * falling, landing and that neither takes a portal. Each test starts from a fresh room and player
 * from Mod.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The grid and the cube, placed by their items. */
public class GridCubeTest
{
    @Test
    public void gridStandsAcrossTheFacingLetsPlayersPassAndEndsShots()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        gb item = mod_PortalGun.PortalGridItem;
        ii stack = new ii(item.bo, 2, 0);
        // At yaw 90 against face 5 of the -x wall the grid gets metadata 0; at yaw 0 against face
        // 2 of the +z wall it gets 1.
        player.c(90.0F, 0.0F);
        assertTrue(item.a(stack, player, world, 0, 65, 4, 5));
        player.c(0.0F, 0.0F);
        assertTrue(item.a(stack, player, world, 4, 65, 8, 2));
        assertEquals(mod_PortalGun.portalgridID, world.a(1, 65, 4));
        assertEquals(0, world.e(1, 65, 4));
        assertEquals(1, world.e(4, 65, 7));
        // The stack of 2 is used up by the two placements.
        assertEquals(0, stack.a);

        // A shot at yaw 0 from 4.5 4.5 meets the grid at 4 65 7 first; the invalid-surface sound
        // plays and no portal tile entity is made.
        Mod.fire(world, player, mod_PortalGun.PortalGunBlue, 0.0F, 0.0F);
        assertTrue(world.sounds.contains("portalgun.portal_invalid_surface"));
        assertTrue(world.c.isEmpty());
        // Pushed along z at 0.3 for 20 ticks, the player passes through the grid's cell and ends
        // beyond z 7.5.
        for (int i = 0; i < 20; i++)
        {
            player.aP = 0.3D;
            world.tick();
        }
        assertTrue(player.aM > 7.5D);
    }

    @Test
    public void cubeIsPlacedByKindFallsAndLandsAsThatKind()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        int id = mod_PortalGun.portalcubeID;
        gb item = gb.c[id];
        assertTrue(item instanceof ItemPortalCube);
        assertEquals(ModLoader.overrides.get("/portalgun/portalcube.png").intValue(), item.a(0));
        assertEquals(ModLoader.overrides.get("/portalgun/portalcube_companion.png").intValue(), item.a(1));
        assertEquals("Companion Cube", ModLoader.names.get(item.a(new ii(id, 1, 1)) + ".name"));

        // Each cube is placed in the air against the wall and falls: kind 1 lands on kind 0.
        for (int kind = 0; kind <= 1; kind++)
        {
            // Placed against the +z wall at height 66, the cube sits at 4 66 7 with its kind as
            // metadata over an empty cell, so it falls.
            assertTrue(item.a(new ii(id, 1, kind), player, world, 4, 66, 8, 2));
            assertEquals(kind, world.e(4, 66, 7));
            Mod.ticks(world, 5);
            // Index 1, because the player is entity 0; once the cube lands, only the player is
            // left.
            assertTrue(world.entities.get(1) instanceof EntityFallingPortalCube);
            Mod.ticks(world, 40);
            assertEquals(1, world.entities.size());
        }
        assertEquals(0, world.a(4, 66, 7));
        // Kind 0 lies on the floor at y 64, and kind 1 is stacked on it at 65.
        assertArrayEquals(new int[] {id, 0, id, 1}, new int[] {world.a(4, 64, 7), world.e(4, 64, 7), world.a(4, 65, 7), world.e(4, 65, 7)});

        // No portal opens on a cube.
        Mod.fire(world, player, mod_PortalGun.PortalGunBlue, 0.0F, 0.0F);
        // The cubes stand in front of the +z wall, so the shot ends on a cube.
        assertTrue(world.sounds.contains("portalgun.portal_invalid_surface"));
        assertTrue(world.c.isEmpty());

        // A falling block lands with the tile entity it had: a catcher keeps its origin.
        world.e(2, 66, 2, mod_PortalGun.portalhepcID);
        ((TileEntityPortalHEPC)world.b(2, 66, 2)).hepOriginX = 5;
        // The falling entity is made by hand at the catcher's cell; 40 ticks later it lies at 2 64
        // 2 on the floor, with the tile entity it had.
        world.b(new EntityFallingPortalCube(world, 2, 66, 2, mod_PortalGun.portalhepcID));
        Mod.ticks(world, 40);
        assertEquals(5, ((TileEntityPortalHEPC)world.b(2, 64, 2)).hepOriginX);
    }
}
