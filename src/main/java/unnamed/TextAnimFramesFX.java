/*
 * Plays a strip animation. The constructor reads an image whose frames sit side by side as
 * squares, rescales it when its height differs from the target texture side, and keeps its pixels
 * in fileBuf. Each a() call then advances tick and copies one frame, row by row, into the byte
 * array a as red, green, blue and alpha, remixing the colours when c is true. If reading throws,
 * srcSize stays 0 and a() does nothing.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class TextAnimFramesFX extends as {
	
	protected int[] fileBuf;
	private int tick = 0;
	/**
	 * a holds four bytes per pixel of a square texture, so its side is the square root of
	 * a.length/4; for example, 1024 bytes give 16.
	 */
	private int width = (int) Math.sqrt(a.length / 4);
	private int height = (int) Math.sqrt(a.length / 4);
	private int srcSize = 0;
	private int numFrames = 0;
	
	public TextAnimFramesFX(int index, String textName, int tickFramerate) {
		super(index);
		e = 1;
        f = tickFramerate;
        
        try {
			BufferedImage filePng = ImageIO.read(Minecraft.class.getResource(textName));
			
			srcSize = filePng.getHeight();
			fileBuf = new int[filePng.getWidth() * filePng.getHeight()];
			numFrames = filePng.getWidth() / filePng.getHeight();
			if (filePng.getHeight() != height) {
				// Height of resolved image does not match intended height of final texture, resize
				int finalWidth = filePng.getWidth() * width / srcSize;
				int finalHeight = filePng.getHeight() * height / srcSize;
				BufferedImage bi =  new BufferedImage(finalWidth, finalHeight, filePng.getType());
				Graphics2D g = bi.createGraphics();
				g.drawImage(filePng, 0, 0, finalWidth, finalHeight, 0, 0, filePng.getWidth(), filePng.getHeight(), null);
				
				fileBuf = new int[bi.getWidth() * bi.getHeight()];
				srcSize = bi.getHeight();
				bi.getRGB(0, 0, finalWidth, finalHeight, fileBuf, 0, finalWidth);
			} else {
				filePng.getRGB(0, 0, filePng.getWidth(), filePng.getHeight(), fileBuf, 0, filePng.getWidth());
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void a() {
		if (srcSize == 0) {
			return;
		}
		
		// Incrementing before the modulo means the first call shows frame 1, or frame 0 when there
		// is only one frame.
		tick++;
		tick %= numFrames;
		
		for (int row = 0; row < height; ++row) {
            // Rows of fileBuf are srcSize*numFrames wide, so with 16-pixel frames, 4 frames and
            // tick 2, row 3 column 5 reads index 3*64+32+5 = 229.
            int rowOffset = row * srcSize * numFrames;

            for (int col = 0; col < width; ++col) {
                int srcIndex = srcSize * tick + col;                
                int pixel = fileBuf[rowOffset + srcIndex];
                int destIndex = row * width + col;
            	
            	int blue = pixel & 255;
                int green = pixel >> 8 & 255;
                int red = pixel >> 16 & 255;
                int alpha = pixel >> 24 & 255;

                if (c) {
                    // All three mixes must read the original channels, which is why they go into
                    // temporaries first; each set of weights sums to 100, so every result stays
                    // within 0..255.
                    int colour = (red * 30 + green * 59 + blue * 11) / 100;
                    int colour2 = (red * 30 + green * 70) / 100;
                    int colour3 = (red * 30 + blue * 70) / 100;
                    red = colour;
                    green = colour2;
                    blue = colour3;
                }

                a[destIndex * 4 + 0] = (byte)red;
                a[destIndex * 4 + 1] = (byte)green;
                a[destIndex * 4 + 2] = (byte)blue;
                a[destIndex * 4 + 3] = (byte)alpha;
            }
        }
		
	}

}
