/*
 * Debounced click listener that forwards a click on the edit view to the owner sheet's onEditClick
 * handler.
 */
package com.calmetix.ui.dialog.commentownerbottomsheet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditClickListener extends DebouncingOnClickListener {
  public final CommentOwnerBottomSheetDialogFragment fragment;

  public EditClickListener(CommentOwnerBottomSheetDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onEditClick();
  }
}
