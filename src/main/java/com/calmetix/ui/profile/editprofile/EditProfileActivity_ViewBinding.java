/*
 * Binds the edit-profile activity's own views and interest array after the base binding has bound
 * the shared profile views. The email input, scroll view and done footer are required, and binding
 * fails if any is missing. The interests field and chip group are optional and may stay null.
 * unbind clears these fields and then delegates to the base.
 */
package com.calmetix.ui.profile.editprofile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.calmetix.R;
import com.calmetix.ui.profile.base.BaseProfileActivity_ViewBinding;

public class EditProfileActivity_ViewBinding extends BaseProfileActivity_ViewBinding {
  public EditProfileActivity target;

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mInterests = Utils.findOptionalViewAsType(source, R.id.interests, "field 'mInterests'", AutoCompleteTextView.class);
    target.mInterestsList = Utils.findOptionalViewAsType(source, R.id.interestsList, "field 'mInterestsList'", ChipGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.edit_profile_scroll_view, "field 'scrollView'", ScrollView.class);
    target.doneFooter = Utils.findRequiredView(source, R.id.done_footer, "field 'doneFooter'");
    target.quiltingInterests = source.getContext().getResources().getStringArray(R.array.quilting_interests);
  }

  @Override
  public final void unbind() {
    EditProfileActivity target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException.
    // quiltingInterests is left as it is because it holds no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailInput = null;
    target.mInterests = null;
    target.mInterestsList = null;
    target.scrollView = null;
    target.doneFooter = null;

    super.unbind();
  }
}
