/*
 * Binds the sheet's views. The delete view becomes mDeleteComment, and both the delete and flag
 * views get a debounced click listener that calls the fragment's handler. unbind reverses this
 * once, clearing the field and both listeners, and a second call throws IllegalStateException.
 */
package com.calmetix.ui.dialog.commentnonownerbottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

public class CommentNonOwnerBottomSheetDialogFragment_ViewBinding implements Unbinder {
 public CommentNonOwnerBottomSheetDialogFragment target;

 public View deleteView;

 public View flagView;

 public CommentNonOwnerBottomSheetDialogFragment_ViewBinding(CommentNonOwnerBottomSheetDialogFragment target, View source) {
  this.target = target;

  View view;
  // findRequiredView throws if the layout lacks this id; the description string names the field
  // and method that needed the view in that error.
  view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteComment' and method 'onDeleteClick'");
  // castView checks that the view is an IconTextView before it is assigned to the field.
  target.mDeleteComment = Utils.castView(view, R.id.delete, "field 'mDeleteComment'", IconTextView.class);
  deleteView = view;
  view.setOnClickListener(new DeleteClickListener(target));
  view = Utils.findRequiredView(source, R.id.flag, "method 'onFlagCommentClick'");
  flagView = view;
  view.setOnClickListener(new FlagClickListener(target));
 }

 @Override
 public final void unbind() {
  CommentNonOwnerBottomSheetDialogFragment target = this.target;
  // The local copy lets the target field be cleared first while the fragment's field can still be
  // nulled below.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.mDeleteComment = null;

  deleteView.setOnClickListener(null);
  deleteView = null;
  flagView.setOnClickListener(null);
  flagView = null;
 }
}
