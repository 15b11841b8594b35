/*
 * Holds the Android Context that ContextHolderFactory and S3ClientFactory read.
 */
package app.di.factory;

import android.content.Context;

public final class ContextModule2 {
    public final Context context;

    public ContextModule2(Context context) {
        this.context = context;
    }
}
