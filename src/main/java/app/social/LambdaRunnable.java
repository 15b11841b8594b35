package app.social;

import android.content.SharedPreferences;

import app.prefs.PrefStringSet;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of three actions on target, selected by kind. Every kind above 1 runs target as a
 * Function0.
 */
public final class LambdaRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public LambdaRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				Refresher.refresh((Refresher) target);
				return;
			case 1:
				PrefStringSet prefStringSet = (PrefStringSet) target;
				// Holds the lock on values so the set cannot change while it is being serialised
				// and written.
				synchronized (prefStringSet.values) {
					SharedPreferences.Editor editor = prefStringSet.prefs.edit();
					String key = prefStringSet.key;
					// Stores all values as one delimiter-terminated string
					StringBuilder builder = new StringBuilder();
					// For example, values a and b with delimiter ";" give "a;b;". An empty set
					// stores an empty string.
					for (String value : prefStringSet.values) {
						builder.append(value);
						builder.append(prefStringSet.delimiter);
					}
					// commit() writes synchronously while the lock is still held.
					editor.putString(key, builder.toString()).commit();
				}
				return;
			default:
				Function0 action = (Function0) target;
				action.invoke();
				return;
		}
	}
}
