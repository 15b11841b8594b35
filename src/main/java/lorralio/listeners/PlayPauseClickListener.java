/*
 * Switches a video row between playing and paused on each tap of its view.
 */
package lorralio.listeners;

import android.view.View;

import app.support2.AppUtils;

import com.calraro.lorralio.VideosAdapter;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final VideosAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        VideosAdapter.VideoViewHolder videoViewHolder = this.holder;
        AppUtils.checkNotNullNullable(videoViewHolder, "this$0");
        // isPlaying chooses the branch, so a tap pauses a playing video and starts or resumes one
        // that is paused or not yet playing.
        if (videoViewHolder.videoView.isPlaying()) {
            videoViewHolder.videoView.pause();
        } else {
            videoViewHolder.videoView.start();
        }
    }

    public PlayPauseClickListener(VideosAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }
}
