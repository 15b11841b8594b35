/*
 * Binds a SubmitQuiltActivity layout to the activity's fields, routes clicks on four views to its
 * handlers, and loads the toolbar title string; unbind() undoes all of it. The constructor runs
 * the base binding first and unbind() runs it last, so the base class's bindings are in place for
 * the whole life of this one. The target and the four clickable views are kept in fields because
 * unbind() needs them to clear references and detach listeners.
 */
package com.calmetix.ui.submitquilt;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class SubmitQuiltActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind(); setting it to null marks the bindings as cleared, so a second unbind()
   * throws.
   */
  public SubmitQuiltActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind() can detach those listeners
   * later.
   */
  public View addPhotoIconView;
  public View addPhotoCopyView;
  public View clearIconView;
  public View submitView;

  public SubmitQuiltActivity_ViewBinding(final SubmitQuiltActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text only names the
    // field in that error.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    View view;
    // The view is looked up once and then cast, because it serves both as the mAddPhotoIcon field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.add_photo_icon, "field 'mAddPhotoIcon' and method 'onAddPhotoClick'");
    target.mAddPhotoIcon = Utils.castView(view, R.id.add_photo_icon, "field 'mAddPhotoIcon'", ImageView.class);
    addPhotoIconView = view;
    // The debouncing listener drops rapid repeat taps, so onAddPhotoClick is not started twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPhotoClick();
      }
    });
    // The icon and its caption both call onAddPhotoClick, so tapping either one starts the same
    // action.
    view = Utils.findRequiredView(source, R.id.add_photo_copy, "field 'mAddPhotoCopy' and method 'onAddPhotoClick'");
    target.mAddPhotoCopy = Utils.castView(view, R.id.add_photo_copy, "field 'mAddPhotoCopy'", TextView.class);
    addPhotoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_icon, "field 'mClearIcon' and method 'onClearIcon'");
    target.mClearIcon = Utils.castView(view, R.id.clear_icon, "field 'mClearIcon'", ImageView.class);
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearIcon();
      }
    });
    target.mClearIconBackground = Utils.findRequiredViewAsType(source, R.id.clear_icon_background, "field 'mClearIconBackground'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextInputLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextInputLayout.class);
    target.mQuilterMaker = Utils.findRequiredViewAsType(source, R.id.quilter_maker, "field 'mQuilterMaker'", TextInputLayout.class);
    target.mYearInput = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYearInput'", TextInputLayout.class);
    target.mTagsInput = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTagsInput'", TextInputLayout.class);
    target.mPhotoError = Utils.findRequiredViewAsType(source, R.id.photo_error, "field 'mPhotoError'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mScrollView'", ScrollView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.submit_quilt_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    // Submit is bound only to a method, so the activity gets no field for it and only submitView
    // keeps the reference.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });

    // The title is a string taken from the resources of the source view's context, not a view, so
    // unbind() has nothing to clear for it.
    Resources res = source.getContext().getResources();
    target.mToolbarTitle = res.getString(R.string.quilt_submission);
  }

  @Override
  public final void unbind() {
    SubmitQuiltActivity target = this.target;
    // Guards against unbinding twice; target is null only after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mAddPhotoIcon = null;
    target.mAddPhotoCopy = null;
    target.mClearIcon = null;
    target.mClearIconBackground = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mQuilterMaker = null;
    target.mYearInput = null;
    target.mTagsInput = null;
    target.mPhotoError = null;
    target.mScrollView = null;
    target.mViewAnimator = null;

    // Each anonymous listener holds the activity, so detaching them keeps the views from referring
    // to the activity after unbind.
    addPhotoIconView.setOnClickListener(null);
    addPhotoIconView = null;
    addPhotoCopyView.setOnClickListener(null);
    addPhotoCopyView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is released last, the reverse of the constructor, which binds it first.
    super.unbind();
  }
}
