/*
 * Checks that compress leaves colours from the sixteen-entry table unchanged and replaces two
 * other colours with the table entries the test expects.
 */
package eden.ega;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EgaColorTableTest {
	@Test
	public void keepsTheSixteenMostFrequent() {
		int[] pixels = new int[16 * 3 + 2];
		for (int i = 0; i < 16 * 3; i++) {
			pixels[i] = EgaColorTable.RGB_COLORS[i % 16] & 0xFFFFFF;
		}
		// Each table colour appears three times, so these two single outliers are the least
		// frequent colours.
		pixels[48] = 0x550000;
		pixels[49] = 0x0000FE;

		EgaColorTable.compress(pixels);

		for (int i = 0; i < 16 * 3; i++) {
			assertEquals(EgaColorTable.RGB_COLORS[i % 16] & 0xFFFFFF, pixels[i]);
		}
		assertEquals(0x000000, pixels[48]);
		assertEquals(0x0000AA, pixels[49]);
	}
}
