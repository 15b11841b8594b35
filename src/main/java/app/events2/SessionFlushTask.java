/*
 * Saves the whole current event collection to persistent storage and then swaps in a fresh empty
 * one, under the crash shield.
 */
package app.events2;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class SessionFlushTask implements Runnable {
    public static final SessionFlushTask INSTANCE = new SessionFlushTask();

    @Override
    public final void run() {
        AppEvents appEvents = AppEvents.INSTANCE;
        if (!CrashShieldHandler.isObjectCrashing(AppEvents.class)) {
            try {
                EventPersistence.persistCollection(AppEvents.events);
                // The collection is replaced only after persisting succeeds. If persisting throws,
                // the old collection stays in place.
                AppEvents.events = new EventCollection(0);
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, AppEvents.class);
            }
        }
    }
}
