/*
 * Keeps a connectivity broadcast receiver registered against the application context only while
 * the monitor is listening or has listeners, and tells those listeners about changes. After
 * listening or the listener set changes, the caller must call updateRegistration, which creates or
 * drops the ConnectivityReceiver built around this monitor. Subclasses decide how a received
 * intent is handled through handleIntent.
 */
package app.connectivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import callbacks.Callbacks;

import java.util.HashSet;

public abstract class NetworkMonitor {

    public final Callbacks callbacks;
    public final IntentFilter filter;

    public final Context context;
    public final HashSet listeners = new HashSet<>();

    public ConnectivityReceiver receiver = null;

    public volatile boolean listening = false;

    public NetworkMonitor(Callbacks callbacks, IntentFilter filter, Context context) {
        this.callbacks = callbacks;
        this.filter = filter;
        final Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.context = applicationContext != null ? applicationContext : context;
    }

    // Registers the receiver while anyone is interested and drops it once nobody is.
    public final void updateRegistration() {
        // The receiver == null check stops repeated calls from registering a second receiver.
        if ((listening || !listeners.isEmpty()) && receiver == null) {
            this.receiver = new ConnectivityReceiver(this);
            context.registerReceiver(receiver, filter);
        }
        if (!listening && listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            this.receiver = null;
        }
    }

    public final synchronized void notifyListeners(Object callbacks) {
        // Iterates over a copy, so a listener that adds or removes listeners inside onChanged does
        // not disturb the loop.
        for (Listener listener : new HashSet<Listener>(listeners)) {
            listener.onChanged();
        }
    }

    public abstract void handleIntent(Context context, Intent intent);
}
