/*
 * Draws an EntityFallingPortalCube as one block. a(rj, ...) casts the entity and forwards to
 * renderCube. renderCube translates to the given offset, binds the terrain texture and disables GL
 * capability 2896 around renderFallingCube. renderFallingCube receives the to.m entry for the
 * entity's blockID, its world, its position through hy.b and its metadata, and shades each of the
 * six faces from neighbouring values.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderFallingPortalCube extends bp
{

    public RenderFallingPortalCube()
    {
        c = 0.5F;
        renderblocks = new cn();
    }

    public void renderCube(EntityFallingPortalCube entityfallingportalcube, double d, double d1, double d2,
            float f, float f1)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef((float)d, (float)d1, (float)d2); 
        a("/terrain.png");
        to block = to.m[entityfallingportalcube.blockID];
        et world = entityfallingportalcube.returnWorld();
        GL11.glDisable(2896);
        // The block, world and metadata come from the entity; the cell passed is its aK, aL, aM,
        // each through hy.b.
        renderFallingCube(block, world, hy.b(entityfallingportalcube.aK), hy.b(entityfallingportalcube.aL), hy.b(entityfallingportalcube.aM), entityfallingportalcube.metadata);
        GL11.glEnable(2896);
        GL11.glPopMatrix();
    }

    /**
     * All six faces are emitted between tessellator.b() and tessellator.a(), each passing its
     * index 0 to 5 and the metadata to block.a.
     */
    public void renderFallingCube(to block, et world, int i, int j, int k, int metadata)
    {
        float f = 0.5F;
        float f1 = 1.0F;
        float f2 = 0.8F;
        float f3 = 0.6F;
        na tessellator = na.a;
        tessellator.b();
        float f4 = block.d((wf) world, i, j, k);
        // A face's shade is a fixed factor times block.d of the neighbouring cell, raised to the
        // block's own value f4 when the neighbour is lower. The factors are 0.5 for face 0, 1.0
        // for face 1, 0.8 for faces 2 and 3, and 0.6 for faces 4 and 5. For example, f4 0.7 with a
        // neighbour at 0.4 on face 2 gives 0.8 * 0.7 = 0.56.
        float f5 = block.d((wf) world, i, j - 1, k);
        if (f5 < f4)
        {
            f5 = f4;
        }
        tessellator.a(f * f5, f * f5, f * f5);
        renderblocks.a(block, -0.5D, -0.5D, -0.5D, block.a(0, metadata));
        f5 = block.d((wf) world, i, j + 1, k);
        if (f5 < f4)
        {
            f5 = f4;
        }
        tessellator.a(f1 * f5, f1 * f5, f1 * f5);
        renderblocks.b(block, -0.5D, -0.5D, -0.5D, block.a(1, metadata));
        f5 = block.d((wf) world, i, j, k - 1);
        if (f5 < f4)
        {
            f5 = f4;
        }
        tessellator.a(f2 * f5, f2 * f5, f2 * f5);
        renderblocks.c(block, -0.5D, -0.5D, -0.5D, block.a(2, metadata));
        f5 = block.d((wf) world, i, j, k + 1);
        if (f5 < f4)
        {
            f5 = f4;
        }
        tessellator.a(f2 * f5, f2 * f5, f2 * f5);
        renderblocks.d(block, -0.5D, -0.5D, -0.5D, block.a(3, metadata));
        f5 = block.d((wf) world, i - 1, j, k);
        if (f5 < f4)
        {
            f5 = f4;
        }
        tessellator.a(f3 * f5, f3 * f5, f3 * f5);
        renderblocks.e(block, -0.5D, -0.5D, -0.5D, block.a(4, metadata));
        f5 = block.d((wf) world, i + 1, j, k);
        if (f5 < f4)
        {
            f5 = f4;
        }
        tessellator.a(f3 * f5, f3 * f5, f3 * f5);
        renderblocks.f(block, -0.5D, -0.5D, -0.5D, block.a(5, metadata));
        tessellator.a();
    }

    public void a(rj entity, double d, double d1, double d2, 
            float f, float f1)
    {
        renderCube((EntityFallingPortalCube)entity, d, d1, d2, f, f1);
    }

    /**
     * Created once in the constructor and reused for the six face calls of every draw.
     */
    private cn renderblocks;
}
