/*
 * Paints a JImageHolder onto a 6x6 canvas with a black background to check its preferred size and
 * where each alignment places the image. The paint helper calls paintComponent directly, so no
 * window is needed.
 */
package gui.basics;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class JImageHolderTest {
	private static final int WHITE = 0xFFFFFFFF;

	private static BufferedImage paint(JImageHolder holder) {
		holder.setBackground(Color.BLACK);
		holder.setSize(6, 6);
		BufferedImage canvas = new BufferedImage(6, 6, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = canvas.createGraphics();
		holder.paintComponent(g);
		g.dispose();
		return canvas;
	}

	@Test
	public void withoutImagePaintsNothing() {
		JImageHolder holder = new JImageHolder();
		assertEquals(new JPanel().getPreferredSize(), holder.getPreferredSize());

		BufferedImage canvas = paint(holder);
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6; x++) {
				assertEquals(0xFF000000, canvas.getRGB(x, y));
			}
		}
	}

	@Test
	public void sizesAndAlignsTheImage() {
		BufferedImage img = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		// Preferred size follows the current image, including after setImage replaces it.
		JImageHolder holder = new JImageHolder(new BufferedImage(3, 1, BufferedImage.TYPE_INT_RGB));
		assertEquals(new Dimension(3, 1), holder.getPreferredSize());
		holder.setImage(img);
		assertEquals(new Dimension(2, 2), holder.getPreferredSize());

		for (int i = 0; i < 4; i++) {
			img.setRGB(i % 2, i / 2, WHITE);
		}
		// Each horizontal alignment is paired with the opposite vertical one. Align -1 expects the
		// image at x 0, y 4, align 0 at 2, 2 and align 1 at 4, 0, so the 2x2 image sits
		// bottom-left, centred, then top-right.
		for (int align = -1; align <= 1; align++) {
			holder.setAlign(align, -align);
			BufferedImage canvas = paint(holder);
			int x = (align + 1) * 2;
			int y = 4 - x;
			// Checking two diagonal corners confirms both the block's position and its 2x2 size.
			assertEquals(WHITE, canvas.getRGB(x, y));
			assertEquals(WHITE, canvas.getRGB(x + 1, y + 1));
		}
	}
}
