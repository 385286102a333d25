package unnamed;

/** Plain stand-in for the game's item of a block: its id is the block's, and it places the block. */
public class cc extends gb
{
    private final int a;

    public cc(int index)
    {
        super(index);
        a = index + 256;
        bf = to.m[a].a(2, 0);
    }

    public String a(ii stack)
    {
        return to.m[a].j();
    }

    /** Places the block in the cell beside the side used, with a metadata of b(damage). */
    public boolean a(ii stack, gh player, et world, int x, int y, int z, int side)
    {
        if (side == 0) y--;
        if (side == 1) y++;
        if (side == 2) z--;
        if (side == 3) z++;
        if (side == 4) x--;
        if (side == 5) x++;
        if (stack.a == 0 || !world.a(a, x, y, z, false) || !world.b(x, y, z, a, b(stack.i())))
        {
            return false;
        }
        to.m[a].d(world, x, y, z, side);
        stack.a--;
        return true;
    }
}
