package unnamed;

/** Plain stand-in for the game's axis-aligned box. */
public class eg
{
    public double a, b, c, d, e, f;

    public eg(double x0, double y0, double z0, double x1, double y1, double z1)
    {
        a = x0;
        b = y0;
        c = z0;
        d = x1;
        e = y1;
        f = z1;
    }

    /** This box stretched by a move. */
    public eg a(double dx, double dy, double dz)
    {
        // This stub builds the boxes returned here and by b and c with new, while the game's box
        // class hands them out of a reused pool, so a result kept here is never overwritten by
        // later boxes as it can be in the game.
        return new eg(a + Math.min(dx, 0), b + Math.min(dy, 0), c + Math.min(dz, 0), d + Math.max(dx, 0), e + Math.max(dy, 0), f + Math.max(dz, 0));
    }

    /** This box grown on each side. */
    public eg b(double x, double y, double z)
    {
        return new eg(a - x, b - y, c - z, d + x, e + y, f + z);
    }

    /** This box moved. */
    public eg c(double dx, double dy, double dz)
    {
        return new eg(a + dx, b + dy, c + dz, d + dx, e + dy, f + dz);
    }

    public boolean a(eg o)
    {
        return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
    }

    /** How far box o may move along x, up to dx, before it meets this box. */
    public double a(eg o, double dx)
    {
        if (o.e <= b || o.b >= e || o.f <= c || o.c >= f) return dx;
        if (dx > 0 && o.d <= a) dx = Math.min(dx, a - o.d);
        if (dx < 0 && o.a >= d) dx = Math.max(dx, d - o.a);
        return dx;
    }

    public double b(eg o, double dy)
    {
        if (o.d <= a || o.a >= d || o.f <= c || o.c >= f) return dy;
        if (dy > 0 && o.e <= b) dy = Math.min(dy, b - o.e);
        if (dy < 0 && o.b >= e) dy = Math.max(dy, e - o.b);
        return dy;
    }

    public double c(eg o, double dz)
    {
        if (o.d <= a || o.a >= d || o.e <= b || o.b >= e) return dz;
        if (dz > 0 && o.f <= c) dz = Math.min(dz, c - o.f);
        if (dz < 0 && o.c >= f) dz = Math.max(dz, f - o.c);
        return dz;
    }

    /** Where the segment from s to t first crosses a face of this box, or null. */
    public ty a(bm s, bm t)
    {
        double[] min = {b, b, c, c, a, a};
        double[] max = {e, e, f, f, d, d};
        double[] plane = {b, e, c, f, a, d};
        ty best = null;
        for (int side = 0; side < 6; side++)
        {
            int axis = side < 2 ? 1 : side < 4 ? 2 : 0;
            double from = get(s, axis), span = get(t, axis) - from;
            if (span * span < 1.0E-7D) continue;
            double k = (plane[side] - from) / span;
            if (k < 0 || k > 1) continue;
            bm p = bm.b(s.a + (t.a - s.a) * k, s.b + (t.b - s.b) * k, s.c + (t.c - s.c) * k);
            boolean inside = true;
            for (int other = 0; other < 3; other++)
            {
                int o = other == 0 ? 4 : other == 1 ? 0 : 2;
                if (other != axis && (get(p, other) < min[o] || get(p, other) > max[o])) inside = false;
            }
            if (inside && (best == null || s.c(p) < s.c(best.f))) best = new ty(0, 0, 0, side, p);
        }
        return best;
    }

    private static double get(bm v, int axis)
    {
        return axis == 0 ? v.a : axis == 1 ? v.b : v.c;
    }
}
