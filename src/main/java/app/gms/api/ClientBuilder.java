package app.gms.api;

import android.content.Context;
import android.os.Looper;

import app.common.ClientConfig;

public final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

    /**
     * Casts the options to ClientOptions, then always throws a NullPointerException; no client is
     * ever returned from this builder.
     */
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(final Context context, final Looper looper,
            ClientConfig settings, Object options,
            com.google.android.gms.common.api.c_2.b_2 connectionCallbacks,
            com.google.android.gms.common.api.c_2.c_3 failureListener) {
        //noinspection ConstantConditions
        ClientOptions client = (ClientOptions) options;
        throw null;
    }
}
