package app.connectivity;

/**
 * Told by NetworkMonitor.notifyListeners that what the monitor watches has changed.
 */
public interface Listener {
    void onChanged();
}
