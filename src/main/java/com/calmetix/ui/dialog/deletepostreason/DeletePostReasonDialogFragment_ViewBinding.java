/*
 * Binds the dialog's views from the inflated layout into the fragment's fields and attaches the OK
 * and cancel click listeners, and unbind undoes all of it. Each binding is single-use: after
 * unbind the target is null and a second unbind throws.
 */
package com.calmetix.ui.dialog.deletepostreason;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.widget.BetterViewAnimator;

public class DeletePostReasonDialogFragment_ViewBinding implements Unbinder {
    public DeletePostReasonDialogFragment target;

    public View okView;
    public View cancelView;

    public DeletePostReasonDialogFragment_ViewBinding(final DeletePostReasonDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong type, so
        // the layout must hold all four views plus cancel.
        target.mReasonInput = Utils.findRequiredViewAsType(source, R.id.reason_input, "field 'mReasonInput'", EditText.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.delete_post_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
        View okButton = Utils.findRequiredView(source, R.id.ok, "field 'mOkButton' and method 'onOkClick'");
        target.mOkButton = Utils.castView(okButton, R.id.ok, "field 'mOkButton'", Button.class);
        // The view is kept so unbind can clear its listener after the fragment field is nulled.
        okView = okButton;
        okButton.setOnClickListener(new OkClickListener(target));
        View cancelButton = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        cancelView = cancelButton;
        cancelButton.setOnClickListener(new CancelClickListener(target));
    }

    @Override
    public final void unbind() {
        final DeletePostReasonDialogFragment target = this.target;
        // Guards against a double unbind; target is cleared first so a repeat call hits this
        // check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mReasonInput = null;
        target.mErrorMessage = null;
        target.mViewAnimator = null;
        target.mOkButton = null;

        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
