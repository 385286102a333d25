/*
 * Draws an EntityPortalBallBlue as one square textured with portalball_blue.png at half scale,
 * turned by b.i and b.j about the y and x axes before drawing. a(rj, ...) casts the entity and
 * forwards to renderBall. loadImage reads a class-path image with ImageIO.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class RenderPortalBallBlue extends bp
{
	
	private static BufferedImage loadImage(String s)
    {
        // An IOException prints its trace and ends in a RuntimeException naming the path.
        // ImageIO.read returns null when no reader fits, and that null is returned as is.
        try
        {
            return ImageIO.read(ModLoader.class.getResourceAsStream(s));
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        throw new RuntimeException((new StringBuilder()).append("Image not found: ").append(s).toString());
    }

    public void renderBall(EntityPortalBallBlue portalball, double d, double d1, double d2, float f, 
            float f1)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef((float)d, (float)d1, (float)d2);
        // Capability 32826 is enabled only for this draw and disabled again before the matrix is
        // popped.
        GL11.glEnable(32826);
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        a("/portalgun/portalball_blue.png");
        float f2 = 0.0F;
        float f3 = 1.0F;
        float f4 = 0.0F;
        float f5 = 1.0F;
        na tessellator = na.a;
        float f6 = 1.0F;
        float f7 = 0.5F;
        float f8 = 0.5F;
        // face the viewer
        GL11.glRotatef(180F - b.i, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-b.j, 1.0F, 0.0F, 0.0F);
        tessellator.b();
        tessellator.b(0.0F, 1.0F, 0.0F);
        // Subtracting f7 and f8 (0.5 each) centres the unit square on the origin, spanning -0.5 to
        // 0.5 in x and y. Texture coordinates cover the whole image, with v 1 at the bottom edge.
        tessellator.a(0.0F - f7, 0.0F - f8, 0.0D, f2, f5);
        tessellator.a(f6 - f7, 0.0F - f8, 0.0D, f3, f5);
        tessellator.a(f6 - f7, 1.0F - f8, 0.0D, f3, f4);
        tessellator.a(0.0F - f7, 1.0F - f8, 0.0D, f2, f4);
        tessellator.a();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }

    public void a(rj entity, double d, double d1, double d2, float f, 
            float f1)
    {
        renderBall((EntityPortalBallBlue)entity, d, d1, d2, f, f1);
    }
}
