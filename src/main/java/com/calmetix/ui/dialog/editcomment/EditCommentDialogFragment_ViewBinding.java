/*
 * Binds the edit-comment dialog's layout views to the fragment's fields by id and routes ok and
 * cancel taps to onOkClick and onCancelClick. unbind undoes all of this, once.
 */
package com.calmetix.ui.dialog.editcomment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.TagEditText;

public class EditCommentDialogFragment_ViewBinding implements Unbinder {
  public EditCommentDialogFragment target;

  public View cancelView;

  public View okView;

  public EditCommentDialogFragment_ViewBinding(final EditCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TagEditText.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.edit_comment_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    // The ok view is looked up once and serves both as mOkButton and as the click source. It is
    // kept in okView so unbind can detach its listener.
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
    EditCommentDialogFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComment = null;
    target.mErrorMessage = null;
    target.mViewAnimator = null;
    target.mOkButton = null;

    // Removing the listeners drops the views' references to the fragment.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
