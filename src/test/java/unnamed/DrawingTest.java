/*
 * Checks what the mod draws by reading what the drawing calls record. Entity renderers are judged
 * by the last texture bound, block models by the box around their vertices and the texture under
 * the first vertex, and animations by their pixel bytes. Each test builds its own room through
 * Mod, which has loaded the mod once.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The entity renderers, the portal and sign models, the animated portal textures. */
public class DrawingTest
{
    /**
     * T is the 1/16 thickness of the portal and sign plates; S, 3/16, is the sign's inset from the
     * cell's edges in the sign test.
     */
    private static final float T = 0.0625F, S = 0.1875F;

    /** Draws the world's entity of that kind with the kind's renderer; the texture it bound. */
    private static String draw(et world, Class<?> kind)
    {
        // Vertices are counted before and after, so the assert only shows that something of that
        // kind was drawn; the returned texture is the last one bound. It fails if no entity of
        // that kind is in the world.
        int n = na.a.drawn.size();
        for (rj e : world.entities)
        {
            if (e.getClass() == kind) ModLoader.renderers.get(kind).a(e, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        }
        assertTrue(na.a.drawn.size() > n);
        return bp.bound.get(bp.bound.size() - 1);
    }

    /**
     * Draws the block at x, y, z through ModLoader's entry, as the game does: the box of the
     * drawn vertices within the cell, then the texture index of the first face.
     */
    private static float[] drawBlock(et world, int x, int y, int z)
    {
        // Only vertices added after n are measured, so earlier draws in the same test do not widen
        // the box.
        int n = na.a.drawn.size();
        na.a.b();
        assertTrue(ModLoader.renderBlock(new cn(), world, x, y, z, to.m[world.a(x, y, z)]));
        na.a.a();
        List<double[]> drawn = na.a.drawn.subList(n, na.a.drawn.size());
        // 24 is six faces of four vertices, one box, matching the six face calls in
        // RenderWorldBlock.
        assertEquals(24, drawn.size());
        // Minimums start at 9 and maximums at -9, beyond any offset within the cell, so the first
        // vertex sets both.
        float[] box = {9, 9, 9, -9, -9, -9, 0};
        int[] at = {x, y, z};
        for (double[] v : drawn)
        {
            for (int i = 0; i < 3; i++)
            {
                box[i] = Math.min(box[i], (float)(v[i] - at[i]));
                box[i + 3] = Math.max(box[i + 3], (float)(v[i] - at[i]));
            }
        }
        // Entries 3 and 4 of the first vertex, times 16 and rounded, give a column and a row of 16
        // per row; for example 0.25 and 0.0625 give 4 + 16 * 1 = 20.
        box[6] = Math.round(drawn.get(0)[3] * 16) + 16 * Math.round(drawn.get(0)[4] * 16);
        return box;
    }

    private static void sign(et world, gh player, int x, int y, int z, int side)
    {
        // Placed against side of the wall cell at x, y, z, so the sign sits in the next cell
        // inward, as the drawBlock calls show.
        Mod.place(world, mod_PortalGun.PortalSign.bl, 0, x, y, z, side);
    }

    private static void fire(et world, gh player, gb gun)
    {
        gun.a(new ii(gun.bo, 1, 0), world, player);
    }

    @Test
    public void drawsTheEntitiesModelsAndAnimations()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 1.5D, 7.5D);
        // The launcher sits at 4 65 1 facing +z, and its first pellet appears after 20 ticks.
        Mod.place(world, mod_PortalGun.portalheptID, 0, 4, 65, 0, 3);
        // The cube at 6 68 6 has empty cells below it, so by the fourth tick it is a falling
        // entity.
        world.e(6, 68, 6, mod_PortalGun.PortalCube.bl);
        Mod.ticks(world, 4);
        assertEquals("/terrain.png", draw(world, EntityFallingPortalCube.class));
        // 16 more make 20 ticks, when the launcher's pellet exists.
        Mod.ticks(world, 16);
        assertEquals("/portalgun/Entity_HighEnergyPellet.png", draw(world, EntityPortalPellet.class));
        // The player still faces yaw 0, as Mod.player left it.
        fire(world, player, mod_PortalGun.PortalGunBlue);
        assertEquals("/portalgun/portalball_blue.png", draw(world, EntityPortalBallBlue.class));
        fire(world, player, mod_PortalGun.PortalGunOrange);
        assertEquals("/portalgun/portalball_orange.png", draw(world, EntityPortalBallOrange.class));

        // Ten ticks let both shots land; blue opened at 1 65 7, on the +z wall in front of the
        // player at 1.5 7.5.
        Mod.ticks(world, 10);
        assertEquals(mod_PortalGun.portalblockID, world.a(1, 65, 7));
        assertEquals(mod_PortalGun.PortalTextureBlue, (int)drawBlock(world, 1, 65, 7)[6]);
        sign(world, player, 2, 65, 0, 3);
        // A sign on side 3 of the wall cell 2 65 0 sits at 2 65 1 and, unpowered, shows the cross.
        assertEquals(mod_PortalGun.PortalSignCross, (int)drawBlock(world, 2, 65, 1)[6]);

        // One step must change every registered animation's bytes; only the two portal animations
        // are expected, in registration order.
        for (as anim : ModLoader.animations)
        {
            byte[] before = anim.a.clone();
            anim.a();
            assertFalse(Arrays.equals(before, anim.a));
        }
        assertEquals(Arrays.asList(mod_PortalGun.PortalTextureBlue, mod_PortalGun.PortalTextureOrange),
                Arrays.asList(ModLoader.animations.get(0).b, ModLoader.animations.get(1).b));
    }

    @Test
    public void portalPlateLiesOnWhatItStandsOnWithItsColour()
    {
        et world = Mod.room();
        // The block is set directly, and its tile entity's type and colour are then changed by
        // hand for each case.
        world.e(4, 65, 4, mod_PortalGun.portalblockID);
        TileEntityPortalMod portal = (TileEntityPortalMod)world.b(4, 65, 4);
        to block = mod_PortalGun.PortalBlock;
        double[] bounds = {block.bs, block.bt, block.bu, block.bv, block.bw, block.bx};
        int[] types = {5, 6, 11, 12, 13, 14};
        // The plates RenderWorldBlock computes: type 5 spans y 15/16 to 1, type 6 y 0 to 1/16,
        // then the four walls.
        float[][] boxes = {{0, 1 - T, 0, 1, 1, 1}, {0, 0, 0, 1, T, 1}, {0, 0, 1 - T, 1, 1, 1}, {0, 0, 0, 1, 1, T},
                {1 - T, 0, 0, 1, 1, 1}, {0, 0, 0, T, 1, 1}};
        for (int i = 0; i < types.length; i++)
        {
            portal.type = types[i];
            // Colours alternate 1, 2, so even cases expect blue and odd cases orange.
            portal.colour = 1 + i % 2;
            float[] box = drawBlock(world, 4, 65, 4);
            assertArrayEquals("type " + types[i], boxes[i], Arrays.copyOf(box, 6), 1e-6F);
            assertEquals(i % 2 == 0 ? mod_PortalGun.PortalTextureBlue : mod_PortalGun.PortalTextureOrange, (int)box[6]);
            // The bounds must be back to their values from before the draw, exactly.
            assertArrayEquals(bounds, new double[] {block.bs, block.bt, block.bu, block.bv, block.bw, block.bx}, 0);
        }
    }

    @Test
    public void signBoxStandsOnItsWallAndShowsItsState()
    {
        et world = Mod.room();
        gh player = Mod.player(world, 4.5D, 4.5D);
        // Side 2 on the +z wall lands at z 7, side 3 on the -z wall at z 1, side 4 on the +x wall
        // at x 7, and side 5 on the -x wall at x 1.
        sign(world, player, 4, 65, 8, 2);
        sign(world, player, 4, 65, 0, 3);
        sign(world, player, 8, 65, 4, 4);
        sign(world, player, 0, 65, 4, 5);
        // Metadata 6, side 2 plus 4, is the powered form that PelletTest reaches, so this sign
        // draws the tick.
        world.c(4, 65, 7, 6);
        int cross = mod_PortalGun.PortalSignCross, tick = mod_PortalGun.PortalSignTick;
        // Each box is a plate T thick against its wall, inset by S on the other axes, with the
        // first face's texture last.
        assertArrayEquals(new float[] {S, S, 1 - T, 1 - S, 1 - S, 1, tick}, drawBlock(world, 4, 65, 7), 1e-6F);
        assertArrayEquals(new float[] {S, S, 0, 1 - S, 1 - S, T, cross}, drawBlock(world, 4, 65, 1), 1e-6F);
        assertArrayEquals(new float[] {1 - T, S, S, 1, 1 - S, 1 - S, cross}, drawBlock(world, 7, 65, 4), 1e-6F);
        assertArrayEquals(new float[] {0, S, S, T, 1 - S, 1 - S, cross}, drawBlock(world, 1, 65, 4), 1e-6F);
    }

    @Test
    public void framesStepInOrderAndStripsScaleToTheTile()
    {
        as anim = new TextAnimFramesFX(0, "/portalgun/portal_blue_anim.png", 2);
        // Bytes 0 and 1020, pixels 0 and 255 at four bytes each, read 60, 120, 180 and then 0 on
        // successive steps, so each frame is one flat shade.
        for (int shade : new int[] {60, 120, 180, 0})
        {
            anim.a();
            assertEquals(shade, anim.a[0] & 255);
            assertEquals(shade, anim.a[1020] & 255);
        }

        // 32x32 frames: frame 0 flat 10; frame 1 quadrants 40, 80 (right), 120 (bottom), 160.
        anim = new TextAnimFramesFX(0, "/portalgun/strip_64x32.png", 1);
        anim.a();
        // Pixels 0, 15, 240 and 255 are the corners of a 16x16 tile, one per quadrant; the first
        // step shows the four quadrant shades there and the second the flat 10.
        int[] pixels = {0, 15, 240, 255};
        for (int i = 0; i < 4; i++)
        {
            assertEquals(40 + 40 * i, anim.a[pixels[i] * 4] & 255);
        }
        anim.a();
        assertEquals(10, anim.a[255 * 4] & 255);
    }
}
