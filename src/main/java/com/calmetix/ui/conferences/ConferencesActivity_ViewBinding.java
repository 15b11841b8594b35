/*
 * Binds the conferences activity's view pager when the binding is created and clears it again on
 * unbind. A second unbind throws, because the activity reference has already been nulled.
 */
package com.calmetix.ui.conferences;

import android.view.View;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.SafeViewPager;

public class ConferencesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ConferencesActivity activity;

  public ConferencesActivity_ViewBinding(ConferencesActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    // Throws if view_pager is missing from the layout or is not a SafeViewPager.
    activity.mSafeViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager,
        "field 'mSafeViewPager'", SafeViewPager.class);
  }

  @Override
  public final void unbind() {
    ConferencesActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so a repeated unbind hits the
    // exception above.
    this.activity = null;

    activity.mSafeViewPager = null;

    super.unbind();
  }
}
