package app.share;

import android.app.Activity;

import app.text.ShareLinks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * Hands the finished short-link request, successful or not, to the screen that asked to share;
 * registered with the activity, so it is dropped when the activity stops.
 */
public final class ShareCompletionListener implements OnCompleteListener<ShortDynamicLink> {

    public final ShareLinks.ShareCallback callback;
    public final Activity activity;

    public ShareCompletionListener(ShareLinks.ShareCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        callback.onLinkCreated(task);
    }
}
