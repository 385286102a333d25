package unnamed;

/** Plain stand-in for the game's falling sand: falls, and lands as its block. */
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
            aG.e(hy.b(aK), hy.b(aL), hy.b(aM), a);
        }
    }
}
