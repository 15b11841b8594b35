/*
 * Binds and clears the four views that VendorsPageFragment uses, layered on the base fragment's
 * own binding.
 */
package com.calmetix.ui.attendees.vendorspage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class VendorsPageFragment_ViewBinding extends BaseFragment_ViewBinding {
  public VendorsPageFragment target;

  public VendorsPageFragment_ViewBinding(VendorsPageFragment target, View source) {
    // The base binding fills the base fragment fields first; each lookup here then throws if its
    // id is missing or holds the wrong view type.
    super(target, source);

    this.target = target;

    target.mVendors = Utils.findRequiredViewAsType(source, R.id.vendors, "field 'mVendors'", RecyclerView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.vendors_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_vendors, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VendorsPageFragment target = this.target;
    // A second unbind throws; this.target is cleared first, so the binding counts as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVendors = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mRefreshLayout = null;

    // The base fragment's bindings are released only after this class's own fields are nulled.
    super.unbind();
  }
}
