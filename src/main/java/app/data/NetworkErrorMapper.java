package app.data;

import com.calmetix.net.util.NoNetworkException;

import java.io.IOException;

/**
 * Maps a failed call's error for the screens: an I/O failure while the device has no connection
 * becomes a NoNetworkException (shown as the "no network" text); any other error is kept.
 */
public final class NetworkErrorMapper {
    public final android.net.ConnectivityManager connectivityManager;

    public NetworkErrorMapper(android.net.ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public final Throwable map(Throwable error) {
        android.net.NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (error instanceof IOException && (activeNetworkInfo == null || !activeNetworkInfo.isConnected())) {
            return new NoNetworkException();
        }
        return error;
    }
}
