/*
 * Binds and clears WelcomeScreenActivity's logo and content frame views on top of the base
 * activity bindings.
 */
package com.calmetix.ui.welcomescreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class WelcomeScreenActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WelcomeScreenActivity target;

  public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target, View source) {
    // The base binding runs first, and findRequiredViewAsType throws if a view is missing or of
    // the wrong type.
    super(target, source);

    this.target = target;

    target.mConferenceLogo = Utils.findRequiredViewAsType(source, R.id.conference_logo, "field 'mConferenceLogo'", ImageView.class);
    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'mContentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeScreenActivity target = this.target;
    // A second unbind throws. This subclass nulls its own fields before delegating to the base
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConferenceLogo = null;
    target.mContentFrame = null;

    super.unbind();
  }
}
