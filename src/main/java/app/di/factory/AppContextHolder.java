/*
 * Holds one Android Context in a final field, read directly by factories such as
 * AnalyticsProviderFactory.
 */
package app.di.factory;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
