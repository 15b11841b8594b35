package com.calmetix.ui.util;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

/**
 * Binding for ProgressWithErrorItem.ViewHolder; all three views are required in
 * item_progress_with_error.
 */
public class ProgressWithErrorItem$ViewHolder_ViewBinding implements Unbinder {
    public ProgressWithErrorItem.ViewHolder target;

    public ProgressWithErrorItem$ViewHolder_ViewBinding(ProgressWithErrorItem.ViewHolder target, View view) {
        this.target = target;

        target.mProgress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mErrorText = Utils.findRequiredViewAsType(view, R.id.error_text, "field 'mErrorText'", TextView.class);
        target.mRetry = Utils.findRequiredViewAsType(view, R.id.retry_button, "field 'mRetry'", Button.class);
    }

    @Override
    public void unbind() {
        ProgressWithErrorItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
        target.mErrorText = null;
        target.mRetry = null;
    }
}
