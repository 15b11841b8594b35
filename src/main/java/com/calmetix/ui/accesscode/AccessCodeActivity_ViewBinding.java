/*
 * Connects AccessCodeActivity's view fields and its two handlers to the views of the inflated
 * layout, and later undoes the connection. The constructor looks up each view by id in source and
 * stores it on the activity. The code field gets an editor-action listener and the enter-event
 * label gets a click listener. unbind clears every field and detaches both listeners, then lets
 * the base binding finish.
 */
package com.calmetix.ui.accesscode;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.LoadingProgressView;

public class AccessCodeActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Kept so unbind can remove the editor-action and click listeners from the same view objects.
     */
    public View accessCodeView;
    public View enterEventView;
    public AccessCodeActivity target;

    public AccessCodeActivity_ViewBinding(AccessCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from source or the view has a different type.
        target.mBlurBackground = Utils.findRequiredViewAsType(source, R.id.access_code_bg, "field 'mBlurBackground'", FrameLayout.class);
        // One view backs both the mAccessCode field and the editor handler, so it is looked up
        // once and then cast separately.
        view = Utils.findRequiredView(source, R.id.access_code, "field 'mAccessCode' and method 'onAccessCodeInputClick'");
        target.mAccessCode = Utils.castView(view, R.id.access_code, "field 'mAccessCode'", EditText.class);
        accessCodeView = view;
        ((TextView) view).setOnEditorActionListener(new AccessCodeActivity_ViewBinding$EditorActionListener(target));
        view = Utils.findRequiredView(source, R.id.enter_event, "field 'mEnterEventText' and method 'onEnterEventClick'");
        target.mEnterEventText = Utils.castView(view, R.id.enter_event, "field 'mEnterEventText'", TextView.class);
        enterEventView = view;
        // The click listener goes on the label found here, not on mEnterEventButton, which only
        // gets the touch listener set in onCreate.
        view.setOnClickListener(new AccessCodeActivity_ViewBinding$EnterEventClickListener(target));
        target.mEnterEventButton = Utils.findRequiredViewAsType(source, R.id.enter_event_button, "field 'mEnterEventButton'", FrameLayout.class);
        target.mEvents = Utils.findRequiredViewAsType(source, R.id.events, "field 'mEvents'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'mLoadingView'", LoadingProgressView.class);
        target.mErrorMessageAccessCode = Utils.findRequiredViewAsType(source, R.id.error_message_access_code, "field 'mErrorMessageAccessCode'", TextView.class);
        target.mBetterViewAnimator = Utils.findRequiredViewAsType(source, R.id.better_view_animator, "field 'mBetterViewAnimator'", BetterViewAnimator.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress_view, "field 'mLoadingProgress'", LoadingProgressView.class);
    }

    @Override
    public final void unbind() {
        AccessCodeActivity target = this.target;
        // A second unbind call fails here, because target is cleared on the first.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.mBlurBackground = null;
        target.mAccessCode = null;
        target.mEnterEventText = null;
        target.mEnterEventButton = null;
        target.mEvents = null;
        target.mLoadingView = null;
        target.mErrorMessageAccessCode = null;
        target.mBetterViewAnimator = null;
        target.mErrorMessage = null;
        target.mLoadingProgress = null;
        ((TextView) accessCodeView).setOnEditorActionListener(null);
        accessCodeView = null;
        enterEventView.setOnClickListener(null);
        enterEventView = null;

        // The base unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
