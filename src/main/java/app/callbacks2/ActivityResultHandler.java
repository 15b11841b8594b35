package app.callbacks2;

import android.content.Intent;

/**
 * Named by IntentForwarder, which hands it each activity result with null as the third argument.
 * The third argument is the callback that receives the handled result; null means the handler
 * uses its own.
 */
public interface ActivityResultHandler {
    void onActivityResult(int resultCode, Intent intent, Object callback);
}
