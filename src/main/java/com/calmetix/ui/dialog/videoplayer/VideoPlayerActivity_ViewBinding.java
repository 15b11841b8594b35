/*
 * Binds VideoPlayerActivity's video view, close button and loading bar from the layout, after the
 * base binding has bound its own views. A debounced click on the close button reaches
 * onCloseVideoClick. unbind clears these fields and the listener, then lets the base binding
 * release its part.
 */
package com.calmetix.ui.dialog.videoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class VideoPlayerActivity_ViewBinding
    extends BaseActivity_ViewBinding
{
    public VideoPlayerActivity target;

    public View closeVideoButtonView;

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, final View source)
    {
        // The base binding runs first, so the base views are bound before this class's views.
        super(target, source);
        this.target = target;

        View view;
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.close_video_view, "field 'mCloseVideoButton' and method 'onCloseVideoClick'");
        target.mCloseVideoButton = Utils.castView(view, R.id.close_video_view, "field 'mCloseVideoButton'", ImageView.class);
        closeVideoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(final View v)
            {
                target.onCloseVideoClick();
            }
        });
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.video_loading_progress, "field 'mLoadingView'", ProgressBar.class);
    }

    @Override
    public final void unbind( )
    {
        final VideoPlayerActivity target = this.target;
        // A second unbind throws, because target is already null.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mCloseVideoButton = null;
        target.mLoadingView = null;

        closeVideoButtonView.setOnClickListener(null);
        closeVideoButtonView = null;

        // Called last, after this class's own references are released.
        super.unbind();
    }
}
