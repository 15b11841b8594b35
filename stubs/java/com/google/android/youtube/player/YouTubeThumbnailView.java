/*
 * Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, served by no package
 * registry): YouTubeThumbnailView, an ImageView that shows a video's thumbnail once initialized.
 * The real view binds to the YouTube app's service; there is no YouTube app here, so
 * initialize() reports YouTubeInitializationResult.SERVICE_MISSING to the listener, as the real
 * API does on a device without YouTube, and no thumbnail loader is ever handed out.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class YouTubeThumbnailView extends ImageView {

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        if (developerKey == null) {
            throw new NullPointerException("Developer key cannot be null or empty");
        }
        if (developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // The YouTube app's service, which would load the thumbnails, is not installed here.
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
