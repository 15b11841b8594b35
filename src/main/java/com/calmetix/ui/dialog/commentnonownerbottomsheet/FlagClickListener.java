/*
 * Debounced click listener that forwards a click on the flag view to the non-owner sheet's
 * onFlagCommentClick handler.
 */
package com.calmetix.ui.dialog.commentnonownerbottomsheet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FlagClickListener extends DebouncingOnClickListener {
  public final CommentNonOwnerBottomSheetDialogFragment fragment;

  public FlagClickListener(CommentNonOwnerBottomSheetDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onFlagCommentClick();
  }
}
