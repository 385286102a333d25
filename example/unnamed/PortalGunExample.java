/*
 * Runs the mod end to end without a game window: it loads the mod, walls a hollow room, stands a
 * player in its middle, fires both guns and walks the player forward. It then prints every portal
 * tile entity in world.c and the point where the player came out. Each shot is followed by 20
 * ticks, so its portals exist before the next call and before the list is printed. The walk stops
 * as soon as the portal counter appears, or after 40 ticks.
 */
package unnamed;

/**
 * Does the game's part and no more: loads the mod through ModLoader, builds a small stone room
 * with a player, fires the blue gun at the +z wall and the orange gun at the -x wall, lets the
 * player walk into the blue portal, and prints where the portals opened and where the player came
 * out.
 */
public class PortalGunExample
{
    public static void main(String[] args) throws Exception
    {
        ModLoader.loadMod(mod_PortalGun.class);
        et world = new et();
        // The loops cover x and z 0-8 and y 63-69 and keep only cells on a boundary face, so the
        // inside, x and z 1-7 and y 64-68, is left empty with the floor at 63.
        for (int x = 0; x <= 8; x++)
            for (int y = 63; y <= 69; y++)
                for (int z = 0; z <= 8; z++)
                    if (y == 63 || y == 69 || x == 0 || x == 8 || z == 0 || z == 8) world.e(x, y, z, to.t.bl);
        gh player = new gh(world);
        // The height is 64 plus player.bd; the final printout subtracts player.bd again to report
        // the same floor-based height.
        player.c(4.5D, 64.0D + player.bd, 4.5D, 0.0F, 0.0F);
        world.b(player);
        ModLoader.getMinecraftInstance().g = player;

        fire(world, player, mod_PortalGun.PortalGunBlue, 0.0F);
        // Per the class comment, yaw 0 hits the +z wall and yaw 90 the -x wall, so the two portals
        // open on different walls.
        fire(world, player, mod_PortalGun.PortalGunOrange, 90.0F);
        for (Object t : world.c)
        {
            TileEntityPortalMod portal = (TileEntityPortalMod)t;
            // Each portal is listed in halves, top and lower, so one shot gives two lines.
            System.out.println((portal.colour == 1 ? "blue" : "orange") + " portal " + (portal.isTop ? "top" : "lower") + " half opened at "
                    + portal.e + " " + portal.f + " " + portal.g + ", type " + portal.type);
        }

        // Turns back to yaw 0, toward the blue portal on the +z wall.
        player.c(0.0F, 0.0F);
        for (int tick = 0; tick < 40 && !player.counters.containsKey(mod_PortalGun.portal_timesPortaled); tick++)
        {
            // Set again before every tick, so the player keeps being pushed along z at 0.2 until
            // the counter shows a teleport.
            player.aP = 0.2D;
            world.tick();
        }
        // Twenty more ticks let the player settle after coming out, before the position is read.
        for (int tick = 0; tick < 20; tick++)
        {
            world.tick();
        }
        System.out.printf("player came out at %.2f %.2f %.2f, portaled %d time(s)%n", player.aK, player.aL - player.bd, player.aM,
                player.counters.get(mod_PortalGun.portal_timesPortaled));
    }

    /** Right-clicks the gun facing yaw, then ticks the world until the shot has landed. */
    private static void fire(et world, gh player, gb gun, float yaw)
    {
        player.c(yaw, 0.0F);
        // A fresh one-item stack of the gun's own id with damage 0 is used, so the shot does not
        // depend on the player's inventory.
        gun.a(new ii(gun.bo, 1, 0), world, player);
        for (int tick = 0; tick < 20; tick++)
        {
            world.tick();
        }
    }
}
