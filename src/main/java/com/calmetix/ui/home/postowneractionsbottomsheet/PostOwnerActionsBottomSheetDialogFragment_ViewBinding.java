/*
 * Binds the sheet's edit and delete views from the inflated layout. It stores the edit view in the
 * fragment's field and attaches debounced listeners that call the fragment's click handlers.
 * unbind() reverses all of this once.
 */
package com.calmetix.ui.home.postowneractionsbottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

public class PostOwnerActionsBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public PostOwnerActionsBottomSheetDialogFragment target;

  public View view2131296501;

  public View view2131296485;

  public PostOwnerActionsBottomSheetDialogFragment_ViewBinding(final PostOwnerActionsBottomSheetDialogFragment target,
                                                               View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEditPost' and method 'onEditFeedItemClick'");
    target.mEditPost = Utils.castView(view, R.id.edit, "field 'mEditPost'", IconTextView.class);
    view2131296501 = view;
    view.setOnClickListener(new EditClickListener(target));
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteFeedItemClick'");
    view2131296485 = view;
    view.setOnClickListener(new DeleteClickListener(target));
  }

  @Override
  public final void unbind() {
    PostOwnerActionsBottomSheetDialogFragment target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPost = null;

    // Removing the listeners stops the views from holding references to the fragment through them.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
