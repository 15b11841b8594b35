/*
 * A runnable whose kind picks one of three jobs on two constructor objects. Kind 0 adds an app
 * event to its session list and then either arms a delayed flush or flushes at once. Kind 1 either
 * queues a provider or resolves it straight into a deferred set, and any other kind runs a
 * runnable and settles a completion with its outcome.
 */
package app.events2;

import java.util.concurrent.TimeUnit;

import concurrency.DelegatingExecutor;
import registry.DeferredSet;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import supply.ValueProvider;
import app.support2.AppUtils;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AccessTokenAppId accessTokenAppId = (AccessTokenAppId) this.first;
                AppEvent appEvent = (AppEvent) this.second;
                if (!CrashShieldHandler.isObjectCrashing(AppEvents.class)) {
                    try {
                        AppUtils.checkNotNullNullable(accessTokenAppId, "$accessTokenAppId");
                        AppUtils.checkNotNullNullable(appEvent, "$appEvent");
                        EventCollection collection = AppEvents.events;
                        // The collection stays locked while the list is looked up and appended to.
                        // A pair with no list drops the event without notice.
                        synchronized (collection) {
                            EventList sessionEventsState = collection.getEventList(accessTokenAppId);
                            if (sessionEventsState != null) {
                                sessionEventsState.addEvent(appEvent);
                            }
                        }
                        // When more than 100 events are buffered, a threshold flush runs at once
                        // unless flushing is explicit-only. Otherwise a 15-second timer is armed.
                        // For example, if the count reaches 101 after this add it flushes now,
                        // while a count of 5 only schedules.
                        if (EventsLogger.companion.getFlushBehavior() == LoggerSettings.FlushBehavior.EXPLICIT_ONLY || AppEvents.events.getEventCount() <= 100) {
                            // While a handle is present, no further timer is scheduled, so at most
                            // one delayed flush is pending.
                            if (AppEvents.scheduledFlush == null) {
                                AppEvents.scheduledFlush = AppEvents.executor.schedule(AppEvents.flushTask, 15, TimeUnit.SECONDS);
                            }
                        } else {
                            AppEvents.flush(DataModule.EVENT_THRESHOLD);
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, AppEvents.class);
                    }
                }
                return;
            }
            case 1: {
                DeferredSet deferredSet = (DeferredSet) this.first;
                ValueProvider provider = (ValueProvider) this.second;
                synchronized (deferredSet) {
                    // A null values set means the set is still deferred, so the provider is kept
                    // for later; once values exist, the provider is resolved at once. Holding the
                    // set's lock makes this choice atomic with other code that syncs on it.
                    if (deferredSet.values == null) {
                        deferredSet.providers.add(provider);
                    } else {
                        deferredSet.values.add(provider.get());
                    }
                }
                return;
            }
            default: {
                Runnable runnable = (Runnable) this.first;
                DelegatingExecutor.Completion completion = (DelegatingExecutor.Completion) this.second;
                // Success completes with null. An Exception is stored on the completion, but an
                // Error is not caught and escapes run.
                try {
                    runnable.run();
                    ((DelegatingExecutor.FutureCompletion) completion).set(null);
                } catch (Exception e) {
                    ((DelegatingExecutor.FutureCompletion) completion).setException(e);
                }
                return;
            }
        }
    }

    public EventDispatchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
