/*
 * Plays a video whose URL arrives as an Intent extra, in a VideoView with a MediaController
 * attached. createComponent builds the VideoPlayerComponent that wires the presenter, and
 * BaseActivity's onInitialize hook then sets up the player. loadVideoUrl hands the URL string to
 * the presenter, and playVideo gives the VideoView its Uri. The playback position is kept across
 * recreation in the saved-state Bundle, and the close button asks the presenter's view to close.
 */
package com.calmetix.ui.dialog.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.support2.AppUtils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;

import player.VideoPlayerPresenter;
import player.VideoPlayerView;
import player.VideoPreparedListener;

import java.util.MissingResourceException;
import java.util.Objects;

import typeadapter.ClassNameUtils;

public class VideoPlayerActivity
    extends BaseActivity<VideoPlayerPresenter, Object>
    implements VideoPlayerView
{
    /**
     * Required String extra; loadVideoUrl throws when it is absent.
     */
    public static final String VIDEO_URL_EXTRA = ClassNameUtils.withSuffix(VideoPlayerActivity.class, new StringBuilder(), ".videoUrlExtra");

    /**
     * Saved-state key for the playback position in milliseconds.
     */
    public static final String VIDEO_POSITION_KEY = ClassNameUtils.withSuffix(VideoPlayerActivity.class, new StringBuilder(), ".videoPositionKey");

    @BindView(R.id.video_view)
    public VideoView mVideoView;

    @BindView(R.id.close_video_view)
    public ImageView mCloseVideoButton;

    @BindView(R.id.video_loading_progress)
    public ProgressBar mLoadingView;

    /**
     * Only written on restore, where a missing key gives 0, the start of the video.
     */
    public int savedPosition = 0;

    /**
     * Created lazily and then kept, so repeated initViews calls reuse one controller.
     */
    public MediaController mediaController;

    @OnClick(R.id.close_video_view)
    public void onCloseVideoClick( )
    {
        presenter.view.close();
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // getInt gives 0 when the key is missing, so playback then restarts from the beginning.
        savedPosition = savedInstanceState.getInt(VIDEO_POSITION_KEY);
        mVideoView.seekTo(savedPosition);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putInt(VIDEO_POSITION_KEY, mVideoView.getCurrentPosition());
        // Paused after the position is read, so the saved value matches where playback stopped.
        mVideoView.pause();
    }

    @Override
    public final Component createComponent(@NonNull final AppComponent appComponent)
    {
        final VideoPlayerComponent.Builder builder = new VideoPlayerComponent.Builder();
        // Fails fast on a null AppComponent before it is stored; every provider in the component
        // reads it.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        // A fresh AppUtils is made each time and becomes the module the presenter factory is built
        // from.
        builder.presenterModule = new AppUtils();
        return new VideoPlayerComponent(builder);
    }

    /**
     * BaseActivity's setup hook, run once the layout is bound and the presenter attached.
     */
    @Override
    public final void onInitialize(@Nullable final Bundle savedInstanceState)
    {
        initViews(savedInstanceState);
    }

    @Override
    public final void initViews(@Nullable final Bundle savedInstanceState)
    {
        if(mediaController == null)
            mediaController = new MediaController(this);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public final int getLayoutId( )
    {
        return R.layout.activity_video_player;
    }

    @Override
    public final void loadVideoUrl( )
    {
        // Without the extra this throws MissingResourceException naming the class and the key,
        // instead of giving the presenter a null URL.
        if ( !getIntent().hasExtra(VIDEO_URL_EXTRA) )
            throw new MissingResourceException("Cannot open the video player without the video URL!", VideoPlayerActivity.class.getSimpleName(), VIDEO_URL_EXTRA);
        presenter.videoUrl = getIntent().getStringExtra(VIDEO_URL_EXTRA);
    }

    @Override
    public final void close( )
    {
        finish();
    }

    @Override
    public final void playVideo(final Uri url)
    {
        // Once the video behind the Uri can play, the prepared listener set in initViews is
        // notified.
        mVideoView.setVideoURI(url);
    }
}
