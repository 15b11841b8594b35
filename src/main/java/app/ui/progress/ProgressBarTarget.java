/*
 * Glide load listener that hides a progress bar once an image request finishes. The bar becomes
 * GONE both on success and on failure. Both callbacks return false, so Glide still updates the
 * target itself, showing the image or the error drawable.
 */
package app.ui.progress;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressBarTarget implements RequestListener<Drawable> {
    public final ProgressBar progressBar;

    public ProgressBarTarget(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // Returning false leaves the failure handling to Glide, so the error placeholder is still
        // shown.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
