/*
 * A two-look block chosen by metadata that drops like sand when the cell under it is open. Both
 * when added and on a neighbour change, it passes its id and a delay of 3 to world.c. The
 * Random-taking a(...) then checks the cell below and spawns a falling cube that carries the id.
 */
package unnamed;

import java.util.Random;

public class BlockPortalCube extends to
{
    /** Texture of kind 1; kind 0 has the block's own. */
    private int companionTexture;

    /**
     * j goes to the parent as the kind 0 texture, which a(int, int) reads back as bk; k is kept
     * for kind 1.
     */
    protected BlockPortalCube(int i, int j, int k)
    {
        super(i, j, kr.b);
        companionTexture = k;
    }

    /**
     * The metadata is the cube's kind, placed from the item's damage: 0 the storage cube, 1 the
     * companion cube.
     */
    @Override
    public int a(int i, int j)
    {
        // Any metadata other than 1, not just 0, gets the block's own texture.
        return j == 1 ? companionTexture : bk;
    }

    @Override
    public void e(et world, int i, int j, int k)
    {
        world.c(i, j, k, bl, 3);
    }

    @Override
    public void a(et world, int i, int j, int k, int l)
    {
        // The same call as when added, so a cube whose support is removed is checked again.
        world.c(i, j, k, bl, 3);
    }

    /**
     * As sand: over an empty, water or lava cell it becomes a falling cube, which keeps its kind
     * and clears this cell on its first tick.
     */
    @Override
    public void a(et world, int i, int j, int k, Random random)
    {
        kr material = world.f(i, j - 1, k);
        // Only j above 0 may fall, so a cube on the bottom layer stays where it is.
        if (j > 0 && (material == kr.a || material == kr.f || material == kr.g))
        {
            // Only the id is passed; GridCubeTest shows that the entity still brings the metadata
            // and tile entity along.
            world.b(new EntityFallingPortalCube(world, i, j, k, bl));
        }
    }
}
