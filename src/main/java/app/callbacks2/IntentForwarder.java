/*
 * Forwards a dispatched activity result to the stored ActivityResultHandler, passing null as the
 * third argument after checking that the handler is not null.
 */
package app.callbacks2;

import android.content.Intent;

import social.ActivityResultDispatcher;
import app.support2.AppUtils;

public final class IntentForwarder implements ActivityResultDispatcher.Callback {
    public final ActivityResultHandler handler;

    public IntentForwarder(ActivityResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        ActivityResultHandler handler = this.handler;
        AppUtils.checkNotNullNullable(handler, "this$0");
        handler.onActivityResult(resultCode, intent, null);
    }
}
