package unnamed;

/**
 * Plain stand-in for the game's block renderer: each face method puts the four corners of that
 * face of the block's bounds, at x, y, z, into the tessellator, with the texture's tile as u, v.
 */
public class cn
{
    public void a(to b, double x, double y, double z, int tex)
    {
        face(b, x, y, z, tex, 0);
    }

    public void b(to b, double x, double y, double z, int tex)
    {
        face(b, x, y, z, tex, 1);
    }

    public void c(to b, double x, double y, double z, int tex)
    {
        face(b, x, y, z, tex, 2);
    }

    public void d(to b, double x, double y, double z, int tex)
    {
        face(b, x, y, z, tex, 3);
    }

    public void e(to b, double x, double y, double z, int tex)
    {
        face(b, x, y, z, tex, 4);
    }

    public void f(to b, double x, double y, double z, int tex)
    {
        face(b, x, y, z, tex, 5);
    }

    /** Side 0 bottom, 1 top, 2 -z, 3 +z, 4 -x, 5 +x. */
    private void face(to b, double x, double y, double z, int tex, int side)
    {
        double u = (tex % 16) / 16.0D, v = (tex / 16) / 16.0D, t = 1 / 16.0D;
        double[] lo = {x + b.bs, y + b.bt, z + b.bu}, hi = {x + b.bv, y + b.bw, z + b.bx};
        int axis = side < 2 ? 1 : side < 4 ? 2 : 0;
        int p = axis == 0 ? 1 : 0, q = axis == 2 ? 1 : 2;
        for (int corner = 0; corner < 4; corner++)
        {
            double[] at = new double[3];
            at[axis] = side % 2 == 0 ? lo[axis] : hi[axis];
            at[p] = corner == 1 || corner == 2 ? hi[p] : lo[p];
            at[q] = corner >= 2 ? hi[q] : lo[q];
            na.a.a(at[0], at[1], at[2], u + (corner == 1 || corner == 2 ? t : 0), v + (corner >= 2 ? t : 0));
        }
    }
}
