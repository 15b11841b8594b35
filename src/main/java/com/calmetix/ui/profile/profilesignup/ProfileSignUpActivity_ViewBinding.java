/*
 * Binds ProfileSignUpActivity's two TextView fields after the base binding and clears them on
 * unbind.
 */
package com.calmetix.ui.profile.profilesignup;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.profile.base.BaseProfileActivity_ViewBinding;

public class ProfileSignUpActivity_ViewBinding extends BaseProfileActivity_ViewBinding {
  public ProfileSignUpActivity target2;

  public ProfileSignUpActivity_ViewBinding(ProfileSignUpActivity target, View source) {
    super(target, source);

    this.target2 = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView.
    target.mCreateProfileTitle = Utils.findRequiredViewAsType(source, R.id.create_your_profile, "field 'mCreateProfileTitle'", TextView.class);
    target.mTermsPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.terms_and_privacy_policy, "field 'mTermsPrivacyPolicy'", TextView.class);
  }

  @Override
  public final void unbind() {
    ProfileSignUpActivity target2 = this.target2;
    // Clearing target2 first makes a second unbind throw. super.unbind runs last, after these
    // fields are cleared.
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.mCreateProfileTitle = null;
    target2.mTermsPrivacyPolicy = null;

    super.unbind();
  }
}
