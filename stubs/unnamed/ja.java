package unnamed;

/**
 * Plain stand-in for the game's falling sand: falls, and lands as its block where that block may
 * be placed, else as an item.
 */
public class ja extends rj
{
    public int a;

    public ja(et world, double x, double y, double z, int id)
    {
        super(world);
        a = id;
        b(0.98F, 0.98F);
        bd = bf / 2.0F;
        c(x, y, z);
    }

    public void w_()
    {
        super.w_();
        aO -= 0.04D;
        b(aN, aO, aP);
        if (aV)
        {
            L();
            if (aG.a(a, hy.b(aK), hy.b(aL), hy.b(aM), true)) aG.e(hy.b(aK), hy.b(aL), hy.b(aM), a);
            else to.m[a].a_(aG, hy.b(aK), hy.b(aL), hy.b(aM), 0);
        }
    }
}
