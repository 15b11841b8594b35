/*
 * Builds a new AnalyticsTracker on each get() call, wrapping the FirebaseAnalytics instance
 * obtained for the Android Context carried by the AppContextHolder.
 */
package app.di.factory;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.features.AnalyticsTracker;
import javax.inject.Provider;

public final class AnalyticsProviderFactory implements Provider {
    public final AppContextHolder context;

    public AnalyticsProviderFactory(AppContextHolder context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        AppContextHolder context = this.context;
        // A null holder fails here with NullPointerException when its context field is read.
        return new AnalyticsTracker(FirebaseAnalytics.getInstance(context.context));
    }
}
