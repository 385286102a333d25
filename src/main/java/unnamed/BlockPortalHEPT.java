/*
 * A launcher that faces away from the side it was placed against and fires one pellet outward from
 * that face each time its Random-taking a(...) runs. The facing is kept in the metadata, which
 * indexes the sides table for both the start point and the motion.
 */
package unnamed;

import java.util.Random;

public class BlockPortalHEPT extends to
{
    /** Steps along x, y, z of each side 0-5 (0 bottom, 1 top, 2 -z, 3 +z, 4 -x, 5 +x). */
    private static final int[][] sides = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    protected BlockPortalHEPT(int i, int j)
    {
        super(i, j, kr.b);
    }

    /**
     * Added runs before the placed-against hook sets the facing, so the first pellet waits for a
     * tick, as a pellet's end asks for the next one.
     */
    @Override
    public void e(et world, int i, int j, int k)
    {
        world.c(i, j, k, bl, 20);
    }

    /** Faces away from the block it was placed against: the metadata is that side. */
    @Override
    public void d(et world, int i, int j, int k, int l)
    {
        world.c(i, j, k, l);
    }

    /**
     * Fires one pellet with this cell as origin, 0.1 outside the face it faces, moving straight
     * out at 0.3 a tick.
     */
    @Override
    public void a(et world, int i, int j, int k, Random random)
    {
        // The metadata indexes the table directly, so it must be 0-5.
        int[] step = sides[world.e(i, j, k)];
        double speed = 0.3D;
        // The launcher's own cell is passed as the pellet's origin, which a catcher keeps once it
        // is caught.
        EntityPortalPellet pellet = new EntityPortalPellet(world, i, j, k, step[0] * speed, step[1] * speed, step[2] * speed);
        // 0.6 from the centre puts the pellet 0.1 past the face; for the launcher at 4 65 1 facing
        // side 3, z starts at 1 + 0.5 + 0.6 = 2.1, as PelletTest checks.
        pellet.c(i + 0.5D + step[0] * 0.6D, j + 0.5D + step[1] * 0.6D, k + 0.5D + step[2] * 0.6D);
        world.b(pellet);
    }
}
