/*
 * Binds BaseProfileActivity's views from the inflated layout into its fields, installs the
 * add-photo and done click listeners, and reads three resource values into int fields. Required
 * views fail the bind if absent, while the organization, website and user name inputs may be
 * missing and stay null. unbind reverses this: it nulls each view field, detaches both listeners
 * and then lets the base binding finish, and a second unbind throws.
 */
package com.calmetix.ui.profile.base;

import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.fabtransitionactivity.SheetLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  public BaseProfileActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  public View addPhotoIconView;

  public View doneFooterView;

  public BaseProfileActivity_ViewBinding(final BaseProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mFirstNameInput = Utils.findRequiredViewAsType(source, R.id.first_name_input, "field 'mFirstNameInput'", EditText.class);
    target.mLastNameInput = Utils.findRequiredViewAsType(source, R.id.last_name_input, "field 'mLastNameInput'", EditText.class);
    target.mCityInput = Utils.findRequiredViewAsType(source, R.id.city_input, "field 'mCityInput'", AutoCompleteTextView.class);
    // Optional lookups return null for an absent id instead of failing; the activity's setters
    // check for that.
    target.mOrganizationInput = Utils.findOptionalViewAsType(source, R.id.organization_input, "field 'mOrganizationInput'", EditText.class);
    target.mWebsiteInput = Utils.findOptionalViewAsType(source, R.id.website_input, "field 'mWebsiteInput'", EditText.class);
    target.mUserNameInput = Utils.findOptionalViewAsType(source, R.id.user_name_input, "field 'mUserNameInput'", EditText.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.profile_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatar'", CircleImageView.class);
    // One lookup serves both the mFab field and the onAddPhotoClick listener, since both use
    // add_photo_icon.
    view = Utils.findRequiredView(source, R.id.add_photo_icon, "field 'mFab' and method 'onAddPhotoClick'");
    target.mFab = Utils.castView(view, R.id.add_photo_icon, "field 'mFab'", FloatingActionButton.class);
    addPhotoIconView = view;
    view.setOnClickListener(new AddPhotoClickListener((BaseProfileActivity) target));
    target.mSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mSheetLayout'", SheetLayout.class);
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'mRootContainer'", FrameLayout.class);
    target.mCityProgress = Utils.findRequiredViewAsType(source, R.id.city_search_progress, "field 'mCityProgress'", ProgressBar.class);
    target.mAddPhotoIconTextView = Utils.findRequiredViewAsType(source, R.id.add_photo_icon_text_view, "field 'mAddPhotoIconTextView'", IconTextView.class);
    // done_footer has no field; it is looked up only to attach the done listener.
    view = Utils.findRequiredView(source, R.id.done_footer, "method 'onDoneClick'");
    doneFooterView = view;
    view.setOnClickListener(new DoneClickListener((BaseProfileActivity) target));

    // The same resources the activity's @BindDimen and @BindInt annotations name, read from the
    // source view's context.
    Resources res = source.getContext().getResources();
    // getDimensionPixelSize converts the dimension to whole pixels.
    target.mFabNegativeMargin = res.getDimensionPixelSize(R.dimen.fab_negative_margin);
    target.mMediumAnimTime = res.getInteger(android.R.integer.config_mediumAnimTime);
    target.mDebounceDuration = res.getInteger(R.integer.autocomplete_debounce_duration);
  }

  @Override
  public void unbind() {
    BaseProfileActivity target = this.target;
    // A second unbind, or one after a failed bind cleared nothing, lands here because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstNameInput = null;
    target.mLastNameInput = null;
    target.mCityInput = null;
    target.mOrganizationInput = null;
    target.mWebsiteInput = null;
    target.mUserNameInput = null;
    target.mViewAnimator = null;
    target.mErrorText = null;
    target.mAvatar = null;
    target.mFab = null;
    target.mSheetLayout = null;
    target.mRootContainer = null;
    target.mCityProgress = null;
    target.mAddPhotoIconTextView = null;

    // The listeners hold the activity, so clearing them drops those references.
    addPhotoIconView.setOnClickListener(null);
    addPhotoIconView = null;
    doneFooterView.setOnClickListener(null);
    doneFooterView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
