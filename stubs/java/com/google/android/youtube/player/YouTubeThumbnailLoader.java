/*
 * Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, served by no package
 * registry): the YouTubeThumbnailLoader interface with the members the app calls. Only a
 * successful YouTubeThumbnailView.initialize hands out a loader, which never happens without the
 * YouTube app, so the stand-in has no implementation.
 */
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    // The app names no constant; the stand-in never reports an error (it never loads).
    enum ErrorReason {
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void setVideo(String videoId);

    void release();
}
