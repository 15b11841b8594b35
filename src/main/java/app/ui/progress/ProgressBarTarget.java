package app.ui.progress;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.image.LoadCallback;

/**
 * Hides the progress bar once an image load ends, whether it succeeded or failed.
 */
public final class ProgressBarTarget implements LoadCallback<Drawable> {
    public final ProgressBar progressBar;

    public ProgressBarTarget(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onFailed() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoaded(Drawable resource) {
        progressBar.setVisibility(View.GONE);
    }
}
