/*
 * A catcher that holds a tile entity and keeps its facing in metadata. A caught pellet lifts the
 * metadata above 5, and from then on it reports power to every side.
 */
package unnamed;

public class BlockPortalHEPC extends qu
{
    protected BlockPortalHEPC(int i, int j)
    {
        super(i, j, kr.b);
    }

    /** Keeps the origin of the pellet that it caught. */
    @Override
    protected nx a_()
    {
        return new TileEntityPortalHEPC();
    }

    /** Metadata 0-5 is the side it was placed against; a caught pellet adds 6. */
    @Override
    public void d(et world, int i, int j, int k, int l)
    {
        // Stores the side unchanged, so the value stays in 0-5 until a catch adds 6.
        world.c(i, j, k, l);
    }

    public boolean e()
    {
        return true;
    }

    /** Once caught (metadata above 5) it powers every neighbour. */
    @Override
    public boolean b(wf world, int i, int j, int k, int l)
    {
        return world.e(i, j, k) > 5;
    }
}
