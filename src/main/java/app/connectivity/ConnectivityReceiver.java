package app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver a NetworkMonitor registers while anyone listens; every matching broadcast goes to
 * the monitor's handleIntent.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    public final NetworkMonitor monitor;

    public ConnectivityReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.handleIntent(context, intent);
    }
}
