/*
 * Keeps one Android Context in a final field; ApiSyncRepositoryFactory reads it to build a
 * ConferenceMapper.
 */
package app.di.factory;

import android.content.Context;

public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
