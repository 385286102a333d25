package unnamed;

/** Plain stand-in for the game's vector. */
public class bm
{
    public double a;
    public double b;
    public double c;

    public bm(double x, double y, double z)
    {
        a = x;
        b = y;
        c = z;
    }

    public static bm b(double x, double y, double z)
    {
        return new bm(x, y, z);
    }

    public double c(bm v)
    {
        double dx = v.a - a, dy = v.b - b, dz = v.c - c;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
