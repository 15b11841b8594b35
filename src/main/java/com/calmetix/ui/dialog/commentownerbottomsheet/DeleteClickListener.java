/*
 * Debounced click listener that forwards a click on the delete view to the owner sheet's
 * onDeleteClick handler.
 */
package com.calmetix.ui.dialog.commentownerbottomsheet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteClickListener extends DebouncingOnClickListener {
  public final CommentOwnerBottomSheetDialogFragment fragment;

  public DeleteClickListener(CommentOwnerBottomSheetDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onDeleteClick();
  }
}
