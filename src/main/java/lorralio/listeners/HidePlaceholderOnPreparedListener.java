/*
 * Hides a video row's placeholder once its media player is prepared, so the video shows in its
 * place.
 */
package lorralio.listeners;

import android.media.MediaPlayer;
import android.view.View;

import app.support2.AppUtils;

import com.calraro.lorralio.VideosAdapter;

public final class HidePlaceholderOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideosAdapter.VideoViewHolder holder;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideosAdapter.VideoViewHolder videoViewHolder = this.holder;
        AppUtils.checkNotNullNullable(videoViewHolder, "this$0");
        // GONE rather than INVISIBLE also frees the placeholder's layout space.
        videoViewHolder.placeholder.setVisibility(View.GONE);
    }

    public HidePlaceholderOnPreparedListener(VideosAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }
}
