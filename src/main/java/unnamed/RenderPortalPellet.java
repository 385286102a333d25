/*
 * Draws a pellet entity as one flat textured square centred on the given position and turned by
 * the angles b.i and b.j. The one-letter entry point casts the entity and hands everything to
 * renderPellet. renderPellet wraps its transform changes in a matrix push and pop, so they do not
 * carry over into later drawing.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class RenderPortalPellet extends bp {
	
	private static BufferedImage loadImage(String filename) {
		try {
			return ImageIO.read(ModLoader.class.getResourceAsStream(filename));
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("Image not found: " + filename);
		}
	}

	public void renderPellet(EntityPortalPellet entity, double x, double y, double z, float f, float f1) {
    	GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glEnable(32826);
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        a("/portalgun/Entity_HighEnergyPellet.png");

        float f2 = 0.0F;
        float f3 = 1.0F;
        float f4 = 0.0F;
        float f5 = 1.0F;
        na tessellator = na.a;
        float f6 = 1.0F;
        float f7 = 0.5F;
        float f8 = 0.5F;
        // Billboard the quad towards the viewer
        GL11.glRotatef(180.0F - b.i, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-b.j, 1.0F, 0.0F, 0.0F);
        tessellator.b();
        tessellator.b(0.0F, 1.0F, 0.0F);
        // Subtracting f7 and f8 (both 0.5) shifts the 0..1 corners to -0.5..0.5, which centres the
        // square on the translated point; texture coordinates span 0..1, with 0 on the top edge.
        tessellator.a(0.0F - f7, 0.0F - f8, 0.0D, f2, f5);
        tessellator.a(f6 - f7, 0.0F - f8, 0.0D, f3, f5);
        tessellator.a(f6 - f7, 1.0F - f8, 0.0D, f3, f4);
        tessellator.a(0.0F - f7, 1.0F - f8, 0.0D, f2, f4);
        tessellator.a();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
        
    }

	public void a(rj entity, double x, double y, double z, float f, float f1) {
		renderPellet((EntityPortalPellet) entity, x, y, z, f, f1);
	}
	
}
