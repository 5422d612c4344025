/*
 * Copies an image into a chosen pixel type and halves an image by averaging each 2x2 block. It
 * also exposes the int array behind an int-backed raster, so callers can edit pixels in place;
 * scaleHalfIntRGB writes its output through that array.
 */
package craterstudio.misc;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class ImageUtil {
	public static BufferedImage copy(BufferedImage src, int type) {
		BufferedImage dst = new BufferedImage(src.getWidth(), src.getHeight(), type);
		Graphics2D g = dst.createGraphics();
		g.drawImage(src, 0, 0, null);
		g.dispose();
		return dst;
	}

	/**
	 * An odd width or height drops the last column or row, and alpha is discarded.
	 */
	public static BufferedImage scaleHalfIntRGB(BufferedImage src) {
		int w = src.getWidth() / 2;
		int h = src.getHeight() / 2;
		BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int[] out = accessRasterIntArray(dst);

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = src.getRGB(x * 2 + 0, y * 2 + 0);
				int b = src.getRGB(x * 2 + 1, y * 2 + 0);
				int c = src.getRGB(x * 2 + 0, y * 2 + 1);
				int d = src.getRGB(x * 2 + 1, y * 2 + 1);

				int rgb = 0;
				for (int shift = 0; shift < 24; shift += 8) {
					int sum = ((a >> shift) & 0xFF) + ((b >> shift) & 0xFF) + ((c >> shift) & 0xFF) + ((d >> shift) & 0xFF);
					// Integer division truncates: channel values 0, 0, 170 and 170 sum to 340,
					// giving 85.
					rgb |= (sum / 4) << shift;
				}
				out[y * w + x] = rgb;
			}
		}
		return dst;
	}

	/**
	 * The cast throws ClassCastException unless the raster is backed by ints.
	 */
	public static int[] accessRasterIntArray(BufferedImage img) {
		return ((DataBufferInt) img.getRaster().getDataBuffer()).getData();
	}
}
