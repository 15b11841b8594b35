package player;

import android.media.MediaPlayer;
import android.view.View;

import com.calmetix.ui.dialog.videoplayer.VideoPlayerActivity;

/**
 * Once the video is ready: hides the loading spinner, resumes from the position saved across
 * recreation and starts playback.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayerActivity activity;

    public VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.mLoadingView.setVisibility(View.GONE);
        activity.mVideoView.seekTo(activity.savedPosition);
        activity.mVideoView.start();
    }
}
