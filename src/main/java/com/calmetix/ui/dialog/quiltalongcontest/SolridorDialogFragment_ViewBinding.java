package com.calmetix.ui.dialog.quiltalongcontest;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Binds the contest dialog's title, body, thumbnail, spinner and error views, and wires its watch
 * and close buttons (the @BindView and @OnClick members of SolridorDialogFragment).
 */
public class SolridorDialogFragment_ViewBinding implements Unbinder {
    public SolridorDialogFragment target;

    public View watchView;
    public View closeView;

    public SolridorDialogFragment_ViewBinding(final SolridorDialogFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.contest_title, "field 'mTitle'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.contest_body, "field 'mBody'", TextView.class);
        target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.contest_thumbnail, "field 'mThumbnail'", YouTubeThumbnailView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.contest_progress, "field 'mProgress'", ProgressBar.class);
        target.mError = Utils.findRequiredViewAsType(source, R.id.contest_error, "field 'mError'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.contest_watch, "method 'onWatchClick'");
        watchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onWatchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contest_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public final void unbind() {
        SolridorDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mBody = null;
        target.mThumbnail = null;
        target.mProgress = null;
        target.mError = null;

        watchView.setOnClickListener(null);
        watchView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
