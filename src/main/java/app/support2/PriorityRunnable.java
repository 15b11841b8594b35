/*
 * Wraps a task so it runs at background thread priority on whichever thread executes it.
 */
package app.support2;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
	public final Runnable runnable;
	@Override public final void run() {
		// The lowered priority stays on that thread after run returns, since nothing here restores
		// it.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		runnable.run();
	}
	public PriorityRunnable(Runnable runnable) {
		this.runnable = runnable;
	}
}
