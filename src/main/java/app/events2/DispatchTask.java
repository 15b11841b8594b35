/*
 * A runnable with three shared instances, each chosen by kind. One runs a timer-driven flush of
 * pending app events, one runs a purchase and subscription history logging pass, and one notifies
 * every registered activation listener. Only the flush and notification branches sit wholly under
 * the crash shield, while the first purchase query and log in the subscription branch run outside
 * it.
 */
package app.events2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import billing.PurchaseHistoryHelper;
import billing.PurchaseLogger;
import features.ActivationNotifier;
import sdk.Sdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class DispatchTask implements Runnable {
    public static final DispatchTask FLUSH_TIMER = new DispatchTask(0);
    public static final DispatchTask SUBSCRIPTION_CHECK = new DispatchTask(1);
    public static final DispatchTask SESSION_END = new DispatchTask(2);
    public final int kind;

    @Override
    public final void run() {
        int i = this.kind;
        ArrayList<String> list = null;
        switch (i) {
            case 0: {
                AppEvents appEvents = AppEvents.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(AppEvents.class)) {
                    try {
                        // The pending-flush handle is cleared first, so a later event can arm a
                        // fresh timer even when this flush is skipped or fails.
                        AppEvents.scheduledFlush = null;
                        // Under the explicit-only behaviour the timer never sends anything, and
                        // events wait for a manual flush.
                        if (EventsLogger.companion.getFlushBehavior() != LoggerSettings.FlushBehavior.EXPLICIT_ONLY) {
                            AppEvents.flush(DataModule.TIMER);
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, AppEvents.class);
                    }
                }
                return;
            }
            case 1: {
                Sdk sdk = Sdk.INSTANCE;
                Context context = Sdk.getApplicationContext();
                PurchaseHistoryHelper helper = PurchaseHistoryHelper.INSTANCE;
                // In-app purchases are logged first with the third argument false. Subscriptions
                // are queried and logged afterwards with true.
                ArrayList<String> purchases = PurchaseHistoryHelper.getPurchases(context, PurchaseLogger.billingClient);
                PurchaseLogger purchaseLogger = PurchaseLogger.INSTANCE;
                PurchaseLogger.logPurchases(context, purchases, false);
                Object billingClient = PurchaseLogger.billingClient;
                if (!CrashShieldHandler.isObjectCrashing(PurchaseHistoryHelper.class)) {
                    try {
                        // If the subscription query is skipped or throws, list stays null and that
                        // null is what gets passed to the second log call.
                        list = helper.filterPurchases(helper.queryHistory(context, billingClient, "subs"));
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(th2, PurchaseHistoryHelper.class);
                    }
                }
                PurchaseLogger purchaseLogger2 = PurchaseLogger.INSTANCE;
                PurchaseLogger.logPurchases(context, list, true);
                return;
            }
            default: {
                ActivationNotifier notifier = ActivationNotifier.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(ActivationNotifier.class)) {
                    try {
                        // The notifying flag is cleared whether or not a listener fails
                        try {
                            // Each listener is told true in turn. A throwing listener ends the
                            // loop, so later listeners are not called, and its exception then
                            // reaches the crash shield.
                            Iterator it = ActivationNotifier.listeners.iterator();
                            while (it.hasNext()) {
                                ((ActivationNotifier.Listener) it.next()).onChanged(true);
                            }
                        } finally {
                            ActivationNotifier.notifying.set(false);
                        }
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, ActivationNotifier.class);
                    }
                }
                return;
            }
        }
    }

    public DispatchTask(int i) {
        this.kind = i;
    }
}
