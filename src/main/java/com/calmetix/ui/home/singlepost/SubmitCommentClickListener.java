/*
 * Forwards clicks on the submit-comment view to the activity's onSubmitCommentClick, through
 * ButterKnife's debouncing base, which ignores rapid repeated clicks.
 */
package com.calmetix.ui.home.singlepost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitCommentClickListener extends DebouncingOnClickListener {
    public final SinglePostActivity activity;

    public SubmitCommentClickListener(SinglePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onSubmitCommentClick();
    }
}
