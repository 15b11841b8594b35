package network;

import android.net.ConnectivityManager;

/**
 * The connectivity manager, fetched once by the first network check (the main page's "+") and
 * kept for the later ones.
 */
public final class NetworkUtils {

    public static ConnectivityManager connectivityManager;

    private NetworkUtils() {
    }
}
