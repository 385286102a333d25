/*
 * A block that hangs on one of four horizontal neighbours, and its cell value names that
 * neighbour: 2 for k+1, 3 for k-1, 4 for i+1 and 5 for i-1. The same values plus 4 (6–9) mean
 * world.q held for that neighbour at the last update. The placement routine d picks the value. The
 * update routine a drops the block once its neighbour fails world.g and otherwise refreshes the
 * plus-4 mark. Both lookups return PortalSignTick for 6–9 and PortalSignCross for anything else.
 */
package unnamed;

import java.util.Random;

public class BlockPortalSign extends to
{
    protected BlockPortalSign(int i, int j)
    {
        super(i, j, kr.n);
    }

    /**
     * Reduces 6–9 to 2–5, then calls a with six values built from 1/16 (f) and 3/16 (f1). For 2,
     * the third and sixth values run from 15/16 to 1 and the others from 3/16 to 13/16. Values 3,
     * 4 and 5 move that 1/16 slab to the low-z, high-x and low-x ends, and 0 or 1 skip the call.
     */
    @Override
    public eg d(et world, int i, int j, int k)
    {
        int l = world.e(i, j, k);
        float f = 0.0625F;
        float f1 = 0.1875F;
        if(l > 5)
        {
            l -= 4;
        }
        if(l == 2)
        {
            a(f1, f1, 1.0F - f, 1.0F - f1, 1.0F - f1, 1.0F);
        } else if(l == 3)
        {
            a(f1, f1, 0.0F, 1.0F - f1, 1.0F - f1, f);
        } else if(l == 4)
        {
            a(1.0F - f, f1, f1, 1.0F, 1.0F - f1, 1.0F - f1);
        } else if(l == 5)
        {
            a(0.0F, f1, f1, f, 1.0F - f1, 1.0F - f1);
        }
        return super.d(world, i, j, k);
    }

    /**
     * Repeats the value-to-slab choice of d before delegating to super.f, so a change to either
     * mapping needs the same change in the other.
     */
    @Override
    public eg f(et world, int i, int j, int k)
    {
        int l = world.e(i, j, k);
        float f = 0.0625F;
        float f1 = 0.1875F;
        if(l > 5)
        {
            l -= 4;
        }
        if(l == 2)
        {
            a(f1, f1, 1.0F - f, 1.0F - f1, 1.0F - f1, 1.0F);
        } else if(l == 3)
        {
            a(f1, f1, 0.0F, 1.0F - f1, 1.0F - f1, f);
        } else if(l == 4)
        {
            a(1.0F - f, f1, f1, 1.0F, 1.0F - f1, 1.0F - f1);
        } else if(l == 5)
        {
            a(0.0F, f1, f1, f, 1.0F - f1, 1.0F - f1);
        }
        return super.f(world, i, j, k);
    }

    public boolean a()
    {
        return false;
    }

    public boolean b()
    {
        return false;
    }

    public int g()
    {
        return mod_PortalGun.PortalRenderSign;
    }

    /**
     * Only values above 5 give PortalSignTick: 6 (2 plus the mark) gives Tick and 2 gives Cross.
     * The side argument is not read.
     */
    public int a(wf iblockaccess, int i, int j, int k, int side)
    {
        if (iblockaccess.e(i, j, k) > 5)
        {
            return mod_PortalGun.PortalSignTick;
        } else
        {
            return mod_PortalGun.PortalSignCross;
        }
    }

    @Override
    public int a(int i, int j)
    {
        if (j > 5)
        {
            return mod_PortalGun.PortalSignTick;
        } else
        {
            return mod_PortalGun.PortalSignCross;
        }
    }

    /**
     * True when any of the four horizontal neighbours passes world.g; the cells above and below
     * are never checked.
     */
    public boolean a(et world, int i, int j, int k)
    {
        if(world.g(i - 1, j, k))
        {
            return true;
        }
        if(world.g(i + 1, j, k))
        {
            return true;
        }
        if(world.g(i, j, k - 1))
        {
            return true;
        }
        return world.g(i, j, k + 1);
    }

    /**
     * Each test fires when no value is set yet or when l asks for that side, so a match on l
     * overrides an earlier default. For example, with value 0, walls at k+1 and i-1 and l = 5, the
     * first test sets 2 and the last test sets 5.
     */
    public void d(et world, int i, int j, int k, int l)
    {
        int facing = world.e(i, j, k);
        if((facing == 0 || l == 2) && world.g(i, j, k + 1))
        {
            facing = 2;
        }
        if((facing == 0 || l == 3) && world.g(i, j, k - 1))
        {
            facing = 3;
        }
        if((facing == 0 || l == 4) && world.g(i + 1, j, k))
        {
            facing = 4;
        }
        if((facing == 0 || l == 5) && world.g(i - 1, j, k))
        {
            facing = 5;
        }
        world.c(i, j, k, facing);
        world.c(i, j, k, bl, 3);
    }

    /**
     * Drops the block when its wall is gone. Then, if l is nonzero and to.m[l].e() holds, it
     * re-derives the plus-4 mark from world.q on the wall cell.
     */
    @Override
    public void a(et world, int i, int j, int k, int l)
    {
        int facing = world.e(i, j, k);
        if(facing > 5)
        {
            facing -= 4;
        }
        boolean supported = false;
        // supported stays false when the wall named by the facing no longer passes world.g. The
        // block then drops and its cell is set to 0.
        if(facing == 2 && world.g(i, j, k + 1))
        {
            supported = true;
        }
        if(facing == 3 && world.g(i, j, k - 1))
        {
            supported = true;
        }
        if(facing == 4 && world.g(i + 1, j, k))
        {
            supported = true;
        }
        if(facing == 5 && world.g(i - 1, j, k))
        {
            supported = true;
        }
        if(!supported)
        {
            a_(world, i, j, k, facing);
            world.e(i, j, k, 0);
        }
        if(l > 0 && to.m[l].e())
        {
            // The wall cell moves only when that wall still passes world.g; otherwise wallX and
            // wallZ stay on the block's own cell.
            int wallX = i;
            int wallZ = k;
            if(facing == 2 && world.g(i, j, k + 1))
            {
                wallZ++;
            }
            if(facing == 3 && world.g(i, j, k - 1))
            {
                wallZ--;
            }
            if(facing == 4 && world.g(i + 1, j, k))
            {
                wallX++;
            }
            if(facing == 5 && world.g(i - 1, j, k))
            {
                wallX--;
            }
            // facing was reduced to 2–5 above, so adding 4 yields 6–9. Since the value is written
            // in both branches, a stale mark is cleared.
            if(world.q(wallX, j, wallZ))
            {
                facing += 4;
                world.c(i, j, k, facing);
            } else
            {
                world.c(i, j, k, facing);
            }
        }
        super.a(world, i, j, k, l);
    }

    public int a(Random random)
    {
        return 1;
    }
}
