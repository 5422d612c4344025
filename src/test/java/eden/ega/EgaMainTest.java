/*
 * Runs the same copy, halve, copy and compress steps on a small 4x2 image and checks the 2x1
 * result pixel by pixel, after checking that a bundled test image loads.
 */
package eden.ega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import craterstudio.misc.ImageUtil;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Test;

public class EgaMainTest {
	@Test
	public void halvesAndCompressesAsMainDoes() throws Exception {
		assertNotNull(ImageIO.read(Thread.currentThread().getContextClassLoader().getResourceAsStream("attractive_average_girl.jpg")));

		// The left 2x2 block varies in red and blue so that averaging shows up; the right block is
		// uniform blue and must come through unchanged.
		BufferedImage img = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, 0xFF00FF0A);
		img.setRGB(1, 0, 0xFF00FF14);
		img.setRGB(0, 1, 0xFFAAFF1E);
		img.setRGB(1, 1, 0xFFAAFF28);
		for (int y = 0; y < 2; y++) {
			for (int x = 2; x < 4; x++) {
				img.setRGB(x, y, 0xFF0000FF);
			}
		}

		img = ImageUtil.copy(img, BufferedImage.TYPE_INT_RGB);
		img = ImageUtil.scaleHalfIntRGB(img);
		BufferedImage draw = ImageUtil.copy(img, BufferedImage.TYPE_INT_RGB);
		// compress edits draw's pixels in place through the array backing its raster.
		EgaColorTable.compress(ImageUtil.accessRasterIntArray(draw));

		assertEquals(2, draw.getWidth());
		assertEquals(1, draw.getHeight());
		// red 0,0,170,170 averages to 85; blue 10..40 averages to 25, which falls to 0
		assertEquals(0xFF55FF00, draw.getRGB(0, 0));
		assertEquals(0xFF0000FF, draw.getRGB(1, 0));
	}
}
