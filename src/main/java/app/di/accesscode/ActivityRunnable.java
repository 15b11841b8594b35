package app.di.accesscode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import blur.BlurHelper;
import blur.BlurOptions;
import blur.BlurTask;
import blur.BlurTaskCallback;
import blur.BlurTaskRunnable;
import blur.BlurUtils;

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
                BlurHelper.Builder builder = new BlurHelper.Builder(activity);
                builder.options.radius = 25;
                builder.options.sampling = 2;
                builder.async = true;
                final FrameLayout mBlurBackground = activity.mBlurBackground;
                // Measured size is only nonzero after layout, so this needs to run once the
                // background has been measured.
                builder.options.width = mBlurBackground.getMeasuredWidth();
                builder.options.height = mBlurBackground.getMeasuredHeight();
                // Async is set true just above, so the blur always runs on the blur executor; the
                // inline branch is not reached as written.
                if (builder.async) {
                    BlurTask task = new BlurTask(mBlurBackground, builder.options, new BlurTaskCallback(builder, mBlurBackground));
                    BlurTask.executor.execute(new BlurTaskRunnable(task));
                } else {
                    Resources resources = activity.getResources();
                    BlurOptions options = builder.options;
                    mBlurBackground.setDrawingCacheEnabled(true);
                    mBlurBackground.destroyDrawingCache();
                    mBlurBackground.setDrawingCacheQuality(524288);
                    Bitmap drawingCache = mBlurBackground.getDrawingCache();
                    Bitmap scaled = BlurUtils.blur(mBlurBackground.getContext(), drawingCache, options);
                    // The drawing cache is recycled once the blurred copy exists.
                    drawingCache.recycle();
                    BitmapDrawable drawable = new BitmapDrawable(resources, scaled);
                    builder.blurredView.setBackground(drawable);
                    mBlurBackground.addView(builder.blurredView);
                }

                return;
            case 1:
                CollectionActivity collectionActivity = (CollectionActivity) this.target;

                collectionActivity.footerAdapter.add(new ProgressWithErrorItem[]{collectionActivity.progressItem});
                return;
            default:
                ((EditProfileActivity) this.target).scrollView.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }
}
