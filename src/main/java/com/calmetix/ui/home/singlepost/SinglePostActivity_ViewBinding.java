/*
 * Looks up the single-post screen's views in the source view and stores them in the activity's
 * fields, then routes clicks on the submit-comment view to the activity and reads a delay from
 * resources. It is constructed once the layout is available. Unbind runs once and reverses it,
 * nulling the fields and detaching the click listener before the base class clears its own
 * bindings.
 */
package com.calmetix.ui.home.singlepost;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.TagEditText;

public class SinglePostActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Cleared by unbind, so a second unbind call throws instead of running twice.
     */
    public SinglePostActivity target;

    /**
     * Kept here because unbind nulls the activity's button field and still needs the view to
     * detach its listener.
     */
    public View submitCommentView;

    public SinglePostActivity_ViewBinding(final SinglePostActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has another type.
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.single_post_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
        target.mItems = Utils.findRequiredViewAsType(source, R.id.items, "field 'mItems'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mCommentText'", TagEditText.class);
        view = Utils.findRequiredView(source, R.id.submit_comment, "field 'mSubmitCommentButton' and method 'onSubmitCommentClick'");
        target.mSubmitCommentButton = Utils.castView(view, R.id.submit_comment, "field 'mSubmitCommentButton'", ImageView.class);
        submitCommentView = view;
        // The listener holds the activity, so it must be removed in unbind.
        view.setOnClickListener(new SubmitCommentClickListener(target));
        target.mCommentProgress = Utils.findRequiredViewAsType(source, R.id.comment_progress, "field 'mCommentProgress'", ProgressBar.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);

        Context context = source.getContext();
        // Read once at bind time; later resource changes need a rebind.
        target.mCommentInputDelay = context.getResources().getInteger(R.integer.show_comment_input_delay);
    }

    @Override
    public final void unbind() {
        SinglePostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewAnimator = null;
        target.mItems = null;
        target.mSwipeRefreshLayout = null;
        target.mCommentText = null;
        target.mSubmitCommentButton = null;
        target.mCommentProgress = null;
        target.mErrorMessage = null;

        // Detaching the listener drops the view's reference to the activity held through the
        // listener.
        submitCommentView.setOnClickListener(null);
        submitCommentView = null;

        super.unbind();
    }
}
