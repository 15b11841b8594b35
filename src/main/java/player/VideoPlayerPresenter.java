package player;

import android.net.Uri;

import app.mvp.Presenter;

/**
 * Presenter of the video player: once the view is attached it has the view load the video URL
 * from its intent and starts playing it.
 */
public final class VideoPlayerPresenter extends Presenter<VideoPlayerView> {

    /**
     * Set by the view in loadVideoUrl.
     */
    public String videoUrl;

    @Override
    public final void onViewAttached() {
        view.loadVideoUrl();
        view.playVideo(Uri.parse(videoUrl));
    }
}
