package social;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Named by app.callbacks2.IntentForwarder (it implements Callback). Routes an activity result to
 * the callback registered for its request code.
 */
public final class ActivityResultDispatcher {

    /**
     * Receives the result of the activity started with the request code it was registered for.
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent intent);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    public void unregisterCallback(int requestCode) {
        callbacks.remove(requestCode);
    }

    /**
     * Returns false when no callback is registered for the request code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, intent);
        return true;
    }
}
