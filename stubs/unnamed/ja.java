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
            int x = hy.b(aK), y = hy.b(aL), z = hy.b(aM);
            if (aG.a(a, x, y, z, true)) aG.e(x, y, z, a);
            else to.m[a].a_(aG, x, y, z, 0);
        }
    }
}
