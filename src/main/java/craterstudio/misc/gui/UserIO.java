/*
 * Shows a component in a new packed, centred window built on the event thread; closing that window
 * exits the process.
 */
package craterstudio.misc.gui;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class UserIO {
	public static void createDefaultHolder(final JComponent comp) {
		SwingUtil.sync(new Runnable() {
			@Override
			public void run() {
				JFrame frame = new JFrame();
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(comp);
				frame.pack();
				frame.setLocationRelativeTo(null);
				frame.setVisible(true);
			}
		});
	}
}
