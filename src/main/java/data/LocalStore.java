package data;

import android.content.Context;

/**
 * The application's local store, one per application: LocalStoreFactory builds it from the
 * application context and the component hands it out through getCalendarService.
 */
public final class LocalStore {

    public final Context context;

    public LocalStore(Context context) {
        this.context = context;
    }
}
