/*
 * Play services client builder whose buildClient receives the context, looper, settings, options
 * and callbacks and treats the options as ClientOptions. The cast comes first, so options of any
 * other type end in a ClassCastException.
 */
package app.gms.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(final Context context, final Looper looper,
            ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failureListener) {
        //noinspection ConstantConditions
        ClientOptions client = (ClientOptions) options;
        throw null;
    }
}
