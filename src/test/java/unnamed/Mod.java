/*
 * Shared setup for the tests: the mod is loaded once per JVM, and helpers build rooms, add the
 * game's player, fire guns, place items and run ticks. Settings and registrations are static, so
 * every test class sees the same loaded state, and a test that changes a setting such as hepMode
 * must put it back.
 */
package unnamed;

import java.io.File;
import java.nio.file.Files;

/**
 * Loads the mod once for all tests through the ModLoader stand-in, from a config file that sets
 * swingArm and unportalbleID and leaves the other keys out; builds stone rooms and drives players.
 */
final class Mod
{
    static
    {
        try
        {
            // A fresh temporary directory each run, so no config file from an earlier run is read.
            File dir = Files.createTempDirectory("cfg").toFile();
            Files.write(new File(dir, "mod_PortalGun.cfg").toPath(), "swingArm=0\nunportalbleID=41, 42\n".getBytes());
            ModLoader.cfgdir = dir;
            // cfgdir is set before loadMod, which reads the settings from it.
            ModLoader.loadMod(mod_PortalGun.class);
        }
        catch (Exception e)
        {
            // Any failure becomes an error during class initialisation, so every test that uses
            // Mod fails.
            throw new IllegalStateException(e);
        }
    }

    /** A hollow stone box: floor y 63, ceiling y 69, walls x 0 and 8, z 0 and 8. */
    static et room()
    {
        et world = new et();
        for (int x = 0; x <= 8; x++)
            for (int y = 63; y <= 69; y++)
                for (int z = 0; z <= 8; z++)
                    if (y == 63 || y == 69 || x == 0 || x == 8 || z == 0 || z == 8) world.e(x, y, z, to.t.bl);
        return world;
    }

    /** A player standing at x, z on the room's floor, who is the game's player. */
    static gh player(et world, double x, double z)
    {
        gh player = new gh(world);
        // Same placement as the example: height 64 plus player.bd, yaw and pitch 0.
        player.c(x, 64.0D + player.bd, z, 0.0F, 0.0F);
        world.b(player);
        // The game's player is replaced, so the last player made is the one place() uses and whose
        // counters the tests read.
        ModLoader.getMinecraftInstance().g = player;
        return player;
    }

    /** Right-clicks the gun facing yaw and pitch, then ticks until the shot has landed. */
    static void fire(et world, gh player, gb gun, float yaw, float pitch)
    {
        player.c(yaw, pitch);
        gun.a(new ii(gun.bo, 1, 0), world, player);
        // Ten ticks, which the tests take as enough for a shot to land in this room.
        ticks(world, 10);
    }

    /** Uses the item of id, with that damage, on side of the block at x, y, z, as the player would. */
    static void place(et world, int id, int damage, int x, int y, int z, int side)
    {
        // Asserts that the use succeeded, so a placement the item refuses fails the test at once.
        org.junit.Assert.assertTrue(gb.c[id].a(new ii(id, 1, damage), ModLoader.getMinecraftInstance().g, world, x, y, z, side));
    }

    static void ticks(et world, int n)
    {
        for (int i = 0; i < n; i++) world.tick();
    }

    static TileEntityPortalMod portal(et world, int x, int y, int z)
    {
        return (TileEntityPortalMod)world.b(x, y, z);
    }
}
