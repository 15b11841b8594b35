/*
 * Forwards each click on the website view to the activity's onWebsiteClick; as a ButterKnife
 * debouncing listener it drops repeat taps that come before its debounce resets.
 */
package com.calmetix.ui.vendordetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VendorDetailsActivity_ViewBinding$WebsiteClickListener extends DebouncingOnClickListener {

  public final VendorDetailsActivity target;

  public VendorDetailsActivity_ViewBinding$WebsiteClickListener(VendorDetailsActivity target) {
    super();
    this.target = target;
  }

  @Override
  public final void doClick(View p1) {
    this.target.onWebsiteClick();
  }
}
