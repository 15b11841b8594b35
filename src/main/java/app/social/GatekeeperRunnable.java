/*
 * Runnable with two behaviors, chosen by the constructor that built it. Kind 0 fetches gatekeeper
 * data; when the JSON is not empty it stores the data under the application id, saves its text to
 * shared preferences under the given key and records the fetch time. Kind 0 then always resets the
 * manager and clears the fetching flag. Kind 1 wraps the task and listener in a TaskRunnable and
 * hands it to the dispatcher's executor.
 */
package app.social;

import android.content.Context;

import app.concurrent.Dispatcher;
import app.concurrent.TaskQueue;
import app.core.TaskRunnable;

import org.json.JSONObject;

public final class GatekeeperRunnable implements Runnable {
	public final Object context;
	public final Object key;
	public final Object target;
	public final int kind;

	public GatekeeperRunnable(String applicationId, Context context, String gateKeepersKey) {
		this.kind = 0;
		this.target = applicationId;
		this.context = context;
		this.key = gateKeepersKey;
	}

	public GatekeeperRunnable(Dispatcher dispatcher, Runnable task, TaskQueue.Listener listener) {
		this.kind = 1;
		this.target = dispatcher;
		this.key = task;
		this.context = listener;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				String applicationId = (String) target;
				Context context = (Context) this.context;
				String gateKeepersKey = (String) key;
				GatekeeperManager gatekeeperManager = GatekeeperManager.instance;
				JSONObject fetchGatekeepers = gatekeeperManager.fetchGatekeepers();
				// An empty result leaves the stored data and the last fetch time unchanged.
				if (fetchGatekeepers.length() != 0) {
					GatekeeperManager.store(applicationId, fetchGatekeepers);
					context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gateKeepersKey, fetchGatekeepers.toString()).apply();
					GatekeeperManager.lastFetchTime = System.currentTimeMillis();
				}
				// Reached whether or not data came back; an exception thrown by the fetch skips
				// both steps.
				gatekeeperManager.reset();
				GatekeeperManager.fetching.set(false);
				return;
			default:
				Dispatcher dispatcher = (Dispatcher) target;
				Runnable runnable = (Runnable) key;
				dispatcher.executor.execute(new TaskRunnable(runnable, (TaskQueue.Listener) this.context, 4));
		}
	}
}
