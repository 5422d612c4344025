/*
 * A panel that paints one BufferedImage at its natural size and prefers that size unless a size
 * was set explicitly. Each axis is aligned separately: -1 puts the image at the start, 0 centres
 * it and any other value puts it at the end.
 */
package gui.basics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class JImageHolder extends JPanel {

	BufferedImage image;

	private int xAlign;
	private int yAlign;

	public JImageHolder() {
		this(null);
	}

	public JImageHolder(BufferedImage image) {
		// Uses the non-repainting setter, because the panel is still being constructed.
		setImage(image, false);
	}

	public void setImage(BufferedImage image, boolean doRepaint) {
		this.image = image;

		if (doRepaint) {
			repaint();
		}
	}

	public void setImage(BufferedImage image) {
		setImage(image, true);
	}

	public BufferedImage getImage() {
		return this.image;
	}

	@Override
	public Dimension getPreferredSize() {
		if (!isPreferredSizeSet() && image != null) {
			return new Dimension(image.getWidth(), image.getHeight());
		}

		return super.getPreferredSize();
	}

	public void setAlign(int xAlign, int yAlign) {
		this.xAlign = xAlign;
		this.yAlign = yAlign;

		repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image == null)
			return;

		int cw = getWidth();
		int ch = getHeight();
		int iw = image.getWidth();
		int ih = image.getHeight();

		// With cw=300 and iw=200, align 0 gives 50 and 1 gives 100. An image larger than the panel
		// gets a negative offset and is clipped. Both aligns default to 0, so the image starts out
		// centred.
		int x = xAlign == -1 ? 0 : (xAlign == 0 ? (cw - iw) / 2 : cw - iw);
		int y = yAlign == -1 ? 0 : (yAlign == 0 ? (ch - ih) / 2 : ch - ih);

		g.drawImage(image, x, y, null);
	}

}
