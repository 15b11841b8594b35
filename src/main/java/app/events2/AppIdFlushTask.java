/*
 * Collects the distinct application ids from the keys of the shared AppEvents event collection and
 * loads settings for each one. The crash-shield check guards only the read of the collection, so a
 * disabled or failing AppEvents class turns the task into a no-op.
 */
package app.events2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import features.AppSettings;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class AppIdFlushTask implements Runnable {
    public static final AppIdFlushTask INSTANCE = new AppIdFlushTask();

    @Override
    public final void run() {
        // A set collapses keys that share an application id, so each id is loaded once even when
        // several token/id pairs carry it.
        HashSet hashSet = new HashSet();
        AppEvents appEvents = AppEvents.INSTANCE;
        Set set = null;
        if (!CrashShieldHandler.isObjectCrashing(AppEvents.class)) {
            try {
                set = AppEvents.events.keySet();
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, AppEvents.class);
            }
        }
        // If the lookup was skipped or failed, set is null and there is nothing to flush.
        if (set == null) {
            return;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            hashSet.add(((AccessTokenAppId) it.next()).applicationId);
        }
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            AppSettings settings = AppSettings.INSTANCE;
            // This call sits outside the crash shield, so a throw here propagates out of run and
            // stops the remaining ids.
            AppSettings.load(str, true);
        }
    }
}
