/*
 * Runs a task on the Swing event thread and waits for it, running it directly when already on that
 * thread.
 */
package craterstudio.misc.gui;

import java.awt.EventQueue;

public class SwingUtil {
	public static void sync(Runnable task) {
		if (EventQueue.isDispatchThread()) {
			task.run();
			return;
		}

		try {
			EventQueue.invokeAndWait(task);
		} catch (Exception exc) {
			throw new IllegalStateException(exc);
		}
	}
}
