/*
 * Fills a VendorItem.ViewHolder's three TextView fields from its item view and clears them again
 * on unbind; ViewHolder's constructor triggers this through ButterKnife.bind.
 */
package com.calmetix.ui.attendees.vendorspage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class VendorItem$ViewHolder_ViewBinding implements Unbinder {
  public VendorItem.ViewHolder target;

  public VendorItem$ViewHolder_ViewBinding(VendorItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view found is not a
    // TextView, so the layout must keep all three ids.
    target.mVendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorName'", TextView.class);
    target.mBooth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'mBooth'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    VendorItem.ViewHolder target = this.target;
    // Unbinding twice throws; this.target is nulled first, so the binding counts as used before
    // the holder's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVendorName = null;
    target.mBooth = null;
    target.mEmail = null;
  }
}
