package player;

import android.net.Uri;
import android.os.Bundle;

import app.mvp.MvpView2;

/**
 * Screen that plays one video full screen; its presenter asks it for the URL, then hands it back
 * to play.
 */
public interface VideoPlayerView extends MvpView2<VideoPlayerPresenter, Object> {

    /**
     * Sets up the player widgets once the layout is bound.
     */
    void initViews(Bundle savedInstanceState);

    /**
     * Reads the video URL from the launching intent into the presenter's videoUrl.
     */
    void loadVideoUrl();

    void close();

    void playVideo(Uri url);
}
