/*
 * Finds the fragment's two tab views and attaches debouncing click listeners that call its tab
 * handlers. unbind reverses this and then runs the base binding's unbind.
 */
package com.calmetix.ui.attendees;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;

public class AttendeesFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AttendeesFragment target;

  public View attendeesTabView;

  public View vendorsTabView;

  public AttendeesFragment_ViewBinding(AttendeesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.attendees_tab, "field 'mAttendeesTab' and method 'onAttendeesTabClick'");
    target.mAttendeesTab = Utils.castView(view, R.id.attendees_tab, "field 'mAttendeesTab'", TextView.class);
    attendeesTabView = view;
    // The listener keeps a reference to the fragment until unbind clears it.
    view.setOnClickListener(new AttendeesTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.vendors_tab, "field 'mVendorsTab' and method 'onVendorsTabClick'");
    target.mVendorsTab = Utils.castView(view, R.id.vendors_tab, "field 'mVendorsTab'", TextView.class);
    vendorsTabView = view;
    view.setOnClickListener(new VendorsTabClickListener(target));
  }

  @Override
  public final void unbind() {
    AttendeesFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttendeesTab = null;
    target.mVendorsTab = null;

    attendeesTabView.setOnClickListener(null);
    attendeesTabView = null;
    vendorsTabView.setOnClickListener(null);
    vendorsTabView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
