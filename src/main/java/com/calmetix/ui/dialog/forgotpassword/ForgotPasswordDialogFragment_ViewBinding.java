package com.calmetix.ui.dialog.forgotpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.widget.BetterViewAnimator;

/**
 * Binds the forgot-password dialog's views and its OK and Cancel clicks (the @BindView and
 * @OnClick members of ForgotPasswordDialogFragment); every view is required.
 */
public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  public ForgotPasswordDialogFragment target;

  public View okView;

  public View cancelView;

  public ForgotPasswordDialogFragment_ViewBinding(final ForgotPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.forgot_password_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOkButton' and method 'onOkClick'");
    target.mOkButton = Utils.castView(view, R.id.ok, "field 'mOkButton'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public final void unbind() {
    ForgotPasswordDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAnimator = null;
    target.mEmailInput = null;
    target.mErrorMessage = null;
    target.mOkButton = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
