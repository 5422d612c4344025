/*
 * Reduces an array of packed RGB pixels in place to at most 16 distinct colours. Each channel is
 * first cut to one of four levels (a 6-bit index into 64 colours), and the 16 most frequent
 * indices are chosen as a palette. Every pixel is then moved to its nearest palette index and
 * expanded back to RGB. compress runs the three steps in that fixed order, and the histogram and
 * palette are static arrays reused on every call.
 */
package eden.ega;

import java.util.Random;

public class EgaColorTable {
	public static final int[] RGB_COLORS;

	private static final int[] HISTOGRAM;
	private static final int[] PALETTE;

	private static Random random;

	static {
		RGB_COLORS = new int[64];
		HISTOGRAM = new int[64];
		PALETTE = new int[16];

		for (int i = 0; i < 64; i++) {
			// Bits 4-5, 2-3 and 0-1 select the red, green and blue levels, each scaled by 85;
			// index 39 (binary 100111) gives 170, 85 and 255.
			int r = ((i >> 4) & 0x3) * 85;
			int g = ((i >> 2) & 0x3) * 85;
			int b = ((i >> 0) & 0x3) * 85;

			RGB_COLORS[i] = 0xFF000000 | (r << 16) | (g << 8) | (b << 0);
		}

		random = new Random();
	}

	/**
	 * Input pixels are 0xRRGGBB, and the top byte is ignored.
	 */
	public static void compress(int[] pixels) {
		squeezeTo64(pixels);
		squeeze64to16(pixels);
		extractFrom64(pixels);
	}

	/**
	 * Output pixels carry a zero alpha byte.
	 */
	private static void extractFrom64(int[] pixels) {
		for (int i = 0; i < pixels.length; i++) {
			int index64 = pixels[i];

			int r = ((index64 >> 4) & 0x3) * 85;
			int g = ((index64 >> 2) & 0x3) * 85;
			int b = ((index64 >> 0) & 0x3) * 85;

			pixels[i] = (r << 16) | (g << 8) | (b << 0);
		}
	}

	private static void squeezeTo64(int[] pixels) {
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];

			int r = (pixel >> 16) & 0xFF;
			int g = (pixel >> 8) & 0xFF;
			int b = (pixel >> 0) & 0xFF;

			// Dividing by 85 maps 0-84 to 0, 85-169 to 1 and 170-254 to 2, so only 255 reaches
			// level 3; for example, 200 becomes 2.
			int rOff = r / 85;
			int gOff = g / 85;
			int bOff = b / 85;

			pixels[i] = rOff << 4 | gOff << 2 | bOff << 0;
		}
	}

	private static void squeeze64to16(int[] indices64) {

		// Cleared first so counts from an earlier call do not carry over.
		for (int i = 0; i < EgaColorTable.HISTOGRAM.length; i++) {
			EgaColorTable.HISTOGRAM[i] = 0;
		}
		for (int i = 0; i < indices64.length; i++) {
			EgaColorTable.HISTOGRAM[indices64[i]]++;
		}

		// palette = the 16 most frequent of the 64 colors
		for (int i = 0; i < 16; i++) {
			int maxCount = -1;
			int maxIndex = -1;

			for (int m = 0; m < EgaColorTable.HISTOGRAM.length; m++) {
				// The strict comparison sends ties to the lowest index. Because maxCount starts at
				// -1, even a zero count qualifies, so once all counts are zero, index 0 is chosen
				// again.
				if (EgaColorTable.HISTOGRAM[m] > maxCount) {
					maxCount = EgaColorTable.HISTOGRAM[m];
					maxIndex = m;
				}
			}

			EgaColorTable.PALETTE[i] = maxIndex;
			// Zeroing the chosen count keeps it out of later rounds.
			EgaColorTable.HISTOGRAM[maxIndex] = 0;
		}

		// map every color to the nearest palette entry
		for (int i = 0; i < indices64.length; i++) {

			int index64 = indices64[i];

			int r = (index64 >> 4) & 0x3;
			int g = (index64 >> 2) & 0x3;
			int b = (index64 >> 0) & 0x3;

			int minDiffIndex = -1;
			int minDiffValue = Integer.MAX_VALUE;
			for (int p = 0; p < EgaColorTable.PALETTE.length; p++) {

				int rDiff = Math.abs(r - ((EgaColorTable.PALETTE[p] >> 4) & 0x3));
				int gDiff = Math.abs(g - ((EgaColorTable.PALETTE[p] >> 2) & 0x3));
				int bDiff = Math.abs(b - ((EgaColorTable.PALETTE[p] >> 0) & 0x3));

				// The distance is the sum of level differences, from 0 to 9; pixel 39 (2,1,3)
				// against entry 42 (2,2,2) gives 2.
				int nDiff = rDiff + gDiff + bDiff;

				if (nDiff == 0) {
					indices64[i] = EgaColorTable.PALETTE[p];
					break;
				}

				// Using >= lets a later, less frequent entry win a tie.
				if (minDiffValue >= nDiff) {
					minDiffValue = nDiff;
					minDiffIndex = p;
				}

				// The nearest entry is written only after the last entry; an exact match exits
				// earlier through the break.
				if (p == 15) {
					indices64[i] = EgaColorTable.PALETTE[minDiffIndex];
				}
			}
		}
	}
}
