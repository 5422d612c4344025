/*
 * Loads a bundled image, converts it to int RGB and halves its size, then shows it in an image
 * panel. It loops forever, restoring the original pixels, running the colour reduction in place,
 * printing the timing and handing the image back to the panel on the Swing side.
 */
package eden.ega;

import craterstudio.misc.ImageUtil;
import craterstudio.misc.gui.SwingUtil;
import craterstudio.misc.gui.UserIO;

import gui.basics.JImageHolder;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class EgaMain {
	public static void main(String[] args) throws Exception {

		BufferedImage img = ImageIO.read(Thread.currentThread().getContextClassLoader().getResourceAsStream("attractive_average_girl.jpg"));
		img = ImageUtil.copy(img, BufferedImage.TYPE_INT_RGB);
		img = ImageUtil.scaleHalfIntRGB(img);

		final BufferedImage draw1 = ImageUtil.copy(img, BufferedImage.TYPE_INT_RGB);

		// This array backs draw1's raster, so changes made by compress show up in the displayed
		// image.
		int[] work = ImageUtil.accessRasterIntArray(draw1);
		// Kept because compress overwrites its input, and each pass must start from the
		// full-colour pixels.
		int[] orig = Arrays.copyOf(work, work.length);

		final JImageHolder holder = new JImageHolder(draw1);

		UserIO.createDefaultHolder(holder);

		for (;;) {
			System.arraycopy(orig, 0, work, 0, orig.length);

			long t0 = System.nanoTime();
			EgaColorTable.compress(work);
			long t1 = System.nanoTime();

			// Taken straight after t1, so the printed scale8 time is close to zero.
			long t2 = System.nanoTime();

			System.out.println("compress=" + ((t1 - t0) / 1000L) + "us + scale8=" + ((t2 - t1) / 1000L) + "us");

			SwingUtil.sync(new Runnable() {
				@Override
				public void run() {
					holder.setImage(draw1);
				}
			});

			SwingUtil.sync(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}
}
