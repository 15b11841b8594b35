/*
 * Copies the views of a QuiltCollectionItem row into its ViewHolder fields and clears them again
 * on unbind. The constructor does all the lookups, so unbind can follow it once.
 */
package com.calmetix.ui.velnorix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class QuiltCollectionItem$ViewHolder_ViewBinding implements Unbinder {
  public QuiltCollectionItem.ViewHolder target;

  public QuiltCollectionItem$ViewHolder_ViewBinding(
      QuiltCollectionItem.ViewHolder target,
      View source) {
    this.target = target;

    target.mQuiltCollection = Utils.findRequiredViewAsType(source, R.id.quilt_collection, "field 'mQuiltCollection'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    // The submit button is looked up as optional, so a layout without submit_button leaves
    // mSubmitButton null instead of throwing; bindView touches it in the submit branch alone.
    target.mSubmitButton = Utils.findOptionalViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", TextView.class);
  }

  @Override
  public final void unbind() {
    QuiltCollectionItem.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuiltCollection = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mSubmitButton = null;
  }
}
