/*
 * A moving entity that carries one block. The five-argument constructor records the block id, the
 * cell value and the tile entity at (i, j, k), then centres itself on that cell. Each tick it
 * clears any equal block in the cell it occupies. When aV holds, it tries to put the block back
 * with its value and tile entity.
 */
package unnamed;

public class EntityFallingPortalCube extends rj
{

    public EntityFallingPortalCube(et world)
    {
        super(world);
    }

    public EntityFallingPortalCube(et world, int i, int j, int k, int l)
    {
        super(world);
        blockID = l;
        aD = true;
        b(0.98F, 0.98F);
        bd = bf / 2.0F;
        c(i + 0.5D, j + 0.5D, k + 0.5D);
        aN = 0.0D;
        aO = 0.0D;
        aP = 0.0D;
        aH = i + 0.5F;
        aI = j + 0.5F;
        aJ = k + 0.5F;

        tileentity = world.b(i, j, k);
        metadata = world.e(i, j, k);

        if (tileentity != null)
        {
            world.a(i, j, k,((qu) to.m[blockID]).a_());
            world.b(i, j, k, 0, 0);
        }
    }

    protected void b()
    {
    }

    @Override
    public boolean g_()
    {
        return !bc;
    }

    public boolean h_()
    {
        return !bc;
    }

    @Override
    public void w_()
    {
        // An id of 0 leaves nothing to carry, so the tick calls L and skips the whole move.
        if(blockID == 0)
        {
            L();
            return;
        }
        aH = aK;
        aI = aL;
        aJ = aM;
        // Each tick lowers aO by 0.04 before moving, then scales all three components by 0.98
        // afterwards.
        aO -= 0.03999999910593033D;
        b(aN, aO, aP);
        aN *= 0.9800000190734863D;
        aO *= 0.9800000190734863D;
        aP *= 0.9800000190734863D;

        int i = hy.b(aK);
        int j = hy.b(aL);
        int k = hy.b(aM);
        // Clears the cell it stands in when that cell holds the carried id, so the block does not
        // sit in the world while it is carried.
        if(aG.a(i, j, k) == blockID)
        {
            aG.e(i, j, k, 0);
        }
        if(aV)
        {
            aN *= 0.699999988079071D;
            aP *= 0.699999988079071D;
            aO *= -0.5D;
            L();
            // If placement is refused or fails, and only when aG.v is false, the block is dropped
            // with the metadata it had when captured; once placed, it gets back its tile entity.
            if(!aG.a(blockID, i, j, k, true) || !aG.b(i, j, k, blockID, metadata))
            {
                if(!aG.v)
                {
                    to.m[blockID].a_(aG, i, j, k, metadata);
                }
            }
            else if(tileentity != null)
            {
                aG.a(i, j, k, tileentity);
            }
        }
    }

    protected void b(my nbttagcompound)
    {
        // Only blockID is written, as a byte; the read masks with 0xff so ids 128–255 come back
        // positive. metadata and tileentity are not stored.
        nbttagcompound.a("Tile", (byte)blockID);
    }

    protected void a(my nbttagcompound)
    {
        blockID = nbttagcompound.c("Tile") & 0xff;
    }

    public float x_()
    {
        return 0.0F;
    }

    public et returnWorld()
    {
        return aG;
    }

    public int blockID;
    public int metadata;
    public nx tileentity;

}
