package app.di.accesscode;

import android.view.View;
import android.widget.FrameLayout;

import jp.wasabeef.blurry.Blurry;

import com.calmetix.ui.accesscode.AccessCodeActivity;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.profile.editprofile.EditProfileActivity;
import com.calmetix.ui.util.ProgressWithErrorItem;

/**
 * One runnable serving three activities; the action picks which, and the target must be of the
 * matching activity type or the cast fails.
 */
public final class ActivityRunnable implements Runnable {

    public final BaseActivity target;

    public final int action;

    public ActivityRunnable(BaseActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final void run() {
        // 0 blurs the access code background, 1 appends the progress item to the collection
        // footer, any other value scrolls the edit profile view to the bottom.
        switch (this.action) {
            case 0:
                AccessCodeActivity activity = (AccessCodeActivity) this.target;

                // blur the background behind the access code screen
                final FrameLayout mBlurBackground = activity.mBlurBackground;
                // The blur reads the background's measured size, which is only nonzero after
                // layout, so this needs to run once the background has been measured. The blur
                // runs asynchronously.
                Blurry.with(activity).radius(25).sampling(2).async().onto(mBlurBackground);

                return;
            case 1:
                CollectionActivity collectionActivity = (CollectionActivity) this.target;

                collectionActivity.mWrappedAdapter.add(new ProgressWithErrorItem[]{collectionActivity.mLoadingItem});
                return;
            default:
                ((EditProfileActivity) this.target).scrollView.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }
}
