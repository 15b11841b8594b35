/*
 * Connects the owner sheet's edit and delete views to debounced listeners that call onEditClick
 * and onDeleteClick. unbind clears both listeners and references once, and it throws
 * IllegalStateException if called again.
 */
package com.calmetix.ui.dialog.commentownerbottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class CommentOwnerBottomSheetDialogFragment_ViewBinding implements Unbinder {
 public CommentOwnerBottomSheetDialogFragment target;
 public View editView;
 public View deleteView;

 public CommentOwnerBottomSheetDialogFragment_ViewBinding(CommentOwnerBottomSheetDialogFragment target, View source) {
  this.target = target;

  View view;
  // Throws if the layout has no edit view; only the click is bound, and no fragment field is
  // assigned.
  view = Utils.findRequiredView(source, R.id.edit, "method 'onEditClick'");
  editView = view;
  view.setOnClickListener(new EditClickListener(target));
  view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteClick'");
  deleteView = view;
  view.setOnClickListener(new DeleteClickListener(target));
 }

 @Override
 public final void unbind() {
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  target = null;

  editView.setOnClickListener(null);
  editView = null;
  deleteView.setOnClickListener(null);
  deleteView = null;
 }
}
