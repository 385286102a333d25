/*
 * A thin pane with no collision box: its other box is a 1/8 slab turned by metadata, built on the
 * shared block bounds.
 */
package unnamed;

public class BlockPortalGrid extends to
{
    protected BlockPortalGrid(int i, int j)
    {
        super(i, j, kr.n);
    }

    /**
     * A pane 1/8 thick through the middle of the cell: metadata 0 (placed facing along x) spans z,
     * 1 (facing along z) spans x, so it stands across the placer's view.
     */
    @Override
    public eg d(et world, int i, int j, int k)
    {
        // 0.4375 in from each side leaves 1 - 2 * 0.4375 = 0.125 in the middle.
        float f = 0.4375F;
        if (world.e(i, j, k) == 0)
        {
            // The bounds are set on the shared block object just before super.d reads them, so the
            // box follows this cell; any metadata other than 0 takes the second shape.
            a(f, 0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F);
        } else
        {
            a(0.0F, 0.0F, f, 1.0F, 1.0F, 1.0F - f);
        }
        return super.d(world, i, j, k);
    }

    /**
     * No collision box, so players and mobs pass; portal shots end on it by their own check of
     * its id.
     */
    @Override
    public eg f(et world, int i, int j, int k)
    {
        return null;
    }

    public boolean a()
    {
        return false;
    }

    public boolean b()
    {
        return false;
    }
}
