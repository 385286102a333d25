package unnamed;

import java.util.Random;

/**
 * Plain stand-in for the game's block: one object for each id, with its bounds, textures and the
 * hooks that the world calls. Holds the few plain blocks that the mod's code names.
 */
public class to
{
    public static final to[] m = new to[256];
    public static final to t = new to(1, 1, kr.b);
    public static final to C = new to(8, 205, kr.f);
    public static final to E = new to(10, 237, kr.g);
    public static final to F = new to(12, 18, kr.b);
    public static final to G = new to(13, 19, kr.b);
    public static final to M = new to(20, 49, kr.b)
    {
        public boolean a()
        {
            return false;
        }
    };
    /** Two blocks whose metadata 0-15 is a rotation. */
    public static final to aE = new to(63, 4, kr.b);
    public static final to aL = new to(68, 4, kr.b);
    /** Snow layer: a thin plate on the floor that nothing collides with. */
    public static final to aS = new to(78, 66, kr.b)
    {
        {
            a(0F, 0F, 0F, 1F, 0.125F, 1F);
        }

        public eg f(et world, int x, int y, int z)
        {
            return null;
        }
    };

    public final int bl;
    public int bk;
    public final kr bA;
    public double bs, bt, bu, bv, bw, bx;
    private String bN;

    protected to(int id, int texture, kr material)
    {
        if (m[id] != null)
        {
            throw new IllegalArgumentException("Block id " + id + " is taken by " + m[id]);
        }
        m[id] = this;
        bl = id;
        bk = texture;
        bA = material;
        a(0F, 0F, 0F, 1F, 1F, 1F);
        bN = "tile." + id;
    }

    public to a(String name)
    {
        bN = "tile." + name;
        return this;
    }

    public String j()
    {
        return bN;
    }

    public void a(float x0, float y0, float z0, float x1, float y1, float z1)
    {
        bs = x0;
        bt = y0;
        bu = z0;
        bv = x1;
        bw = y1;
        bx = z1;
    }

    /** Selection box; null lets rays pass. */
    public eg d(et world, int x, int y, int z)
    {
        return box(x, y, z);
    }

    /** Collision box; null lets entities pass. */
    public eg f(et world, int x, int y, int z)
    {
        return box(x, y, z);
    }

    /** The bounds at x, y, z; none for liquids. */
    private eg box(int x, int y, int z)
    {
        return bA == kr.f || bA == kr.g ? null : new eg(x + bs, y + bt, z + bu, x + bv, y + bw, z + bx);
    }

    public boolean a()
    {
        return bA == kr.b && bw - bt == 1;
    }

    public boolean b()
    {
        return bA == kr.b && bw - bt == 1;
    }

    public int g()
    {
        return 0;
    }

    public int a(Random random)
    {
        return 1;
    }

    public int a(wf world, int x, int y, int z, int side)
    {
        return a(side, world.e(x, y, z));
    }

    public int a(int side, int meta)
    {
        return bk;
    }

    public float d(wf world, int x, int y, int z)
    {
        return 1.0F;
    }

    public boolean a(et world, int x, int y, int z)
    {
        return true;
    }

    public void d(et world, int x, int y, int z, int side)
    {
    }

    public void a(et world, int x, int y, int z, int id)
    {
    }

    /** Scheduled tick. */
    public void a(et world, int x, int y, int z, Random random)
    {
    }

    /** Drops this block as items, as many as a(Random) says. */
    public void a_(et world, int x, int y, int z, int meta)
    {
        // This stub only adds a stack to the world's drops list and ignores meta, where the game
        // spawns item entities in the world.
        int n = a(world.bq);
        if (n > 0)
        {
            world.drops.add(new ii(bl, n, 0));
        }
    }

    public boolean e()
    {
        return false;
    }

    /** Whether this block powers the neighbour on the given side. */
    public boolean b(wf world, int x, int y, int z, int side)
    {
        return false;
    }

    public void a(et world, int x, int y, int z, rj entity)
    {
    }

    public void e(et world, int x, int y, int z)
    {
    }

    public void b(et world, int x, int y, int z)
    {
    }
}
