package unnamed;

import java.util.Random;

/** Plain stand-in for the game's entity: position, motion, box, and a move stopped by blocks. */
public class rj
{
    /** Render distance weight. */
    public double aC = 1.0D;
    public boolean aD;
    public et aG;
    public double aH, aI, aJ;
    public double aK, aL, aM;
    public double aN, aO, aP;
    public float aQ, aR, aS, aT;
    public eg aU = new eg(0, 0, 0, 0, 0, 0);
    public boolean aV;
    /** Set by V(): it was hit. */
    public boolean aW;
    public boolean bc;
    /** Y offset: how far the position stands above the bottom of the box. */
    public float bd;
    public float be = 0.6F;
    public float bf = 1.8F;
    public float bi;
    public Random bq = new Random();
    public int W;

    public rj(et world)
    {
        aG = world;
        c(0, 0, 0);
        b();
    }

    protected void b()
    {
    }

    protected void a(my tag)
    {
    }

    protected void b(my tag)
    {
    }

    /** The full write, as the world calls it: the registered name, position, motion, rotation, then b(my). */
    public void d(my tag)
    {
        tag.a("id", ModLoader.nameOf(ModLoader.entities, getClass()));
        tag.a("x", aK);
        tag.a("y", aL);
        tag.a("z", aM);
        tag.a("vx", aN);
        tag.a("vy", aO);
        tag.a("vz", aP);
        tag.a("yaw", (double)aQ);
        tag.a("pitch", (double)aR);
        b(tag);
    }

    /** The full read: position, motion and rotation, then a(my). */
    public void e(my tag)
    {
        c(tag.h("x"), tag.h("y"), tag.h("z"), (float)tag.h("yaw"), (float)tag.h("pitch"));
        a(tag.h("vx"), tag.h("vy"), tag.h("vz"));
        a(tag);
    }

    public void b(float width, float height)
    {
        be = width;
        bf = height;
    }

    public void c(double x, double y, double z)
    {
        aK = x;
        aL = y;
        aM = z;
        float r = be / 2.0F;
        aU = new eg(x - r, y - bd, z - r, x + r, y - bd + bf, z + r);
    }

    public void c(double x, double y, double z, float yaw, float pitch)
    {
        aH = x;
        aI = y;
        aJ = z;
        aS = aQ = yaw;
        aT = aR = pitch;
        c(x, y, z);
    }

    public void c(float yaw, float pitch)
    {
        aQ = yaw % 360.0F;
        aR = pitch % 360.0F;
    }

    public void a(double vx, double vy, double vz)
    {
        aN = vx;
        aO = vy;
        aP = vz;
    }

    /**
     * Moves by (dx, dy, dz), stopped by the collision boxes in the way: y first, then x, then z.
     * A stopped axis loses its motion. Then each block the box ends up inside is told.
     */
    public void b(double dx, double dy, double dz)
    {
        // There is no stepping up onto low blocks here, unlike the game's move, which climbs a
        // step of about half a block.
        double wantX = dx, wantY = dy, wantZ = dz;
        java.util.List<eg> boxes = aG.a(aU.a(dx, dy, dz));
        for (eg box : boxes) dy = box.b(aU, dy);
        aU = aU.c(0, dy, 0);
        for (eg box : boxes) dx = box.a(aU, dx);
        aU = aU.c(dx, 0, 0);
        for (eg box : boxes) dz = box.c(aU, dz);
        aU = aU.c(0, 0, dz);
        aK = (aU.a + aU.d) / 2.0D;
        aL = aU.b + bd;
        aM = (aU.c + aU.f) / 2.0D;
        aV = wantY != dy && wantY < 0;
        if (wantX != dx) aN = 0;
        if (wantY != dy) aO = 0;
        if (wantZ != dz) aP = 0;
        if (aV) bi = 0;
        else if (dy < 0) bi -= dy;
        int x0 = hy.b(aU.a + 0.001D), y0 = hy.b(aU.b + 0.001D), z0 = hy.b(aU.c + 0.001D);
        int x1 = hy.b(aU.d - 0.001D), y1 = hy.b(aU.e - 0.001D), z1 = hy.b(aU.f - 0.001D);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                {
                    int id = aG.a(x, y, z);
                    if (id > 0) to.m[id].a(aG, x, y, z, this);
                }
    }

    public void L()
    {
        bc = true;
    }

    /** In water: the box, less 0.4 at top and bottom, reaches a water cell. */
    public boolean j_()
    {
        for (int x = hy.b(aU.a); x <= hy.b(aU.d - 0.001D); x++)
            for (int y = hy.b(aU.b + 0.4D); y <= hy.b(aU.e - 0.4D); y++)
                for (int z = hy.b(aU.c); z <= hy.b(aU.f - 0.001D); z++)
                    if (aG.f(x, y, z) == kr.f) return true;
        return false;
    }

    public boolean g_()
    {
        return false;
    }

    public boolean h_()
    {
        return false;
    }

    public void w_()
    {
        aH = aK;
        aI = aL;
        aJ = aM;
        aS = aQ;
        aT = aR;
    }

    public float x_()
    {
        return bf / 2.0F;
    }

    public double f(double x, double y, double z)
    {
        double dx = aK - x, dy = aL - y, dz = aM - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void V()
    {
        aW = true;
    }
}
