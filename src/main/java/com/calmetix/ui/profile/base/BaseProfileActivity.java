/*
 * Shared screen logic for editing a profile: a form with first and last name, optional
 * organization, website and user name fields, a city field with autocomplete, and a round avatar
 * with an add-photo button. Typing in the city field flows through a debounced text stream into
 * searchCities, which asks the Places client for city predictions and feeds the names back through
 * the presenter's view into the suggestion adapter. The photo button drives a fixed chain:
 * onAddPhotoClick reaches showRetry through the presenter's view, animateFab slides the button
 * down, the sheet expands from it, onFabAnimationEnd opens the gallery, and onActivityResult
 * contracts the sheet and shows the first returned file as the avatar. The view state picks
 * between the content and loading panes, and the remaining view methods write presenter data into
 * the form fields.
 */
package com.calmetix.ui.profile.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;


import com.bumptech.glide.Glide;
import com.github.fabtransitionactivity.SheetLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.gallery.GalleryActivity;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.profile.edit.LocationSuggestionAdapter;
import validation.FormValidator;


import app.mvp.Component;
import app.mvp.MvpView2;

import actions.DeferredAction;

import validation.ValidationCallback;

import app.attachment.ui.AttachmentPresenter;
import app.attachment.ui.AttachmentView;
import app.attachment.ui.Mapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import errors.ErrorHandlers;

import transitions.TransitionEndListener;

/**
 * Subclasses fix the presenter type P, which must be an AttachmentPresenter because the photo and
 * city code casts presenter to it and uses its view, file and service fields; the activity also
 * listens for the end of the sheet's button animation.
 */
@SuppressLint("NonConstantResourceId")
public abstract class BaseProfileActivity<P extends AttachmentPresenter, C>
    extends BaseActivity<P, C>
    implements AttachmentView<P, C>, SheetLayout.OnFabAnimationEndListener {

  public static final int INITIAL_STATE = 0;
  /**
   * Request code of the gallery pick that chooses the avatar.
   */
  public static final int REQUEST_CODE = 100;

  @BindView(R.id.city_input) public AutoCompleteTextView mCityInput;
  @BindView(R.id.city_search_progress) public ProgressBar mCityProgress;
  @BindView(R.id.avatar_image) public CircleImageView mAvatar;

  @BindView(R.id.first_name_input) @NotEmpty public EditText mFirstNameInput;
  @BindView(R.id.last_name_input) @NotEmpty public EditText mLastNameInput;
  @BindView(R.id.organization_input) public EditText mOrganizationInput;
  @BindView(R.id.website_input) public EditText mWebsiteInput;
  @BindView(R.id.user_name_input) public EditText mUserNameInput;
  @BindView(R.id.profile_view_animator) public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_text) public TextView mErrorText;
  @BindView(R.id.add_photo_icon_text_view) public IconTextView mAddPhotoIconTextView;
  @BindView(R.id.add_photo_icon) public FloatingActionButton mFab;
  @BindView(R.id.bottom_sheet) public SheetLayout mSheetLayout;
  @BindView(R.id.content) public FrameLayout mRootContainer;

  /**
   * Margins of the add-photo button as captured by saveFabMargins, which animateFab(true, ...)
   * puts back; they stay 0 until saveFabMargins has run.
   */
  public int fabMarginStart;
  public int fabMarginTop;
  public int fabMarginEnd;
  public int fabMarginBottom;

  /**
   * Bottom margin given to the button when animateFab docks it at the bottom edge.
   */
  @BindDimen(R.dimen.fab_negative_margin) public int mFabNegativeMargin;
  @BindInt(android.R.integer.config_mediumAnimTime) public int mMediumAnimTime;
  /**
   * Quiet period in milliseconds the city input must stay unchanged before a search runs.
   */
  @BindInt(R.integer.autocomplete_debounce_duration) public int mDebounceDuration;

  /**
   * Created in onCreate with the two name inputs and released in onDestroy.
   */
  public FormValidator validator;
  /**
   * Suggestion list behind the city input; showItems replaces its whole contents.
   */
  public LocationSuggestionAdapter cityAdapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The sheet expands from and contracts back into this button; registering this activity routes
    // the end of the expansion to onFabAnimationEnd.
    mSheetLayout.setFab(mFab);
    mSheetLayout.setFabAnimationEndListener(this);

    // Only the first and last name inputs are registered, matching their @NotEmpty annotations;
    // onDoneClick validates them.
    validator = new FormValidator(this);
    validator.addInputs(mFirstNameInput, mLastNameInput);

    // textChanges emits the current text as soon as it is subscribed, so skip(1) drops that value
    // and a city already in the field starts no search. debounce passes a value only after the
    // input has been still for mDebounceDuration ms, so typing "Ber" quickly gives one search for
    // "Ber", not three. debounce delivers on a background scheduler, so observeOn brings each
    // query back to the main thread before searchCities touches views.
    RxTextView.textChanges(mCityInput)
        .compose(bindToLifecycle())
        .skip(1L)
        .debounce(mDebounceDuration, TimeUnit.MILLISECONDS)
        .map(Mapper.STRING_MAPPER)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(query -> searchCities((String) query), ErrorHandlers.defaultLayout);

    // The adapter starts empty; suggestions arrive only through showItems.
    cityAdapter = new LocationSuggestionAdapter(this, new ArrayList<>());
    mCityInput.setAdapter(cityAdapter);
  }

  /**
   * Runs for every result, not only the gallery's, so the sheet is contracted back into the button
   * even when the pick was cancelled. Only request code 100 (REQUEST_CODE) with data carrying the
   * selected-photo extra changes the avatar; the result code is not checked.
   */
  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mSheetLayout.contractFab();

    // Queued on the sheet view's message queue, so it runs after this callback has returned.
    mSheetLayout.post(new DeferredAction(this,
        4));
    if (requestCode == 100 && data != null) {
      if (data.hasExtra(GalleryActivity.SELECTED_PHOTO_EXTRA)) {
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
        // The extra is read back as an ArrayList of File; a null or empty list leaves the avatar
        // unchanged.
        ArrayList<File> files =
            (ArrayList<File>) data.getSerializableExtra(GalleryActivity.SELECTED_PHOTO_EXTRA);

        // Only the first selected photo is used as the avatar
        if (files != null && !files.isEmpty()) {
          File file = files.get(0);
          // The chosen file is stored on the presenter before the presenter's view is asked to
          // show it.
          attachmentPresenter.file = file;
          ((AttachmentView) attachmentPresenter.view).showFile(file);
        }
      }
    }
  }

  /**
   * The validator, given this activity in onCreate, is released before the base class tears the
   * activity down.
   */
  @Override public final void onDestroy() {
    validator.release();
    super.onDestroy();
  }

  /**
   * Does not open the gallery itself: showRetry on the presenter's view starts the button
   * animation, and the gallery opens only once the sheet expansion ends.
   */
  @OnClick(R.id.add_photo_icon) public void onAddPhotoClick() {
    ((AttachmentView) ((AttachmentPresenter) presenter).view).showRetry();
  }

  /**
   * Validation covers the name inputs registered in onCreate; its outcome goes to the
   * ValidationCallback built around this activity.
   */
  @OnClick(R.id.done_footer) public void onDoneClick() {
    validator.validate(new ValidationCallback(this,
        28));
  }

  /**
   * CONTENT shows the R.id.content child of the view animator and LOADING shows the loading frame;
   * any other state throws IllegalArgumentException.
   */
  @Override public final void setCallback(MvpView2.ViewState viewState) {
    switch (viewState) {
      case CONTENT:
        mViewAnimator.setDisplayedChildId(R.id.content);
        break;

      case LOADING:
        mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        break;

      default:
        throw new IllegalArgumentException("Unexpected view state " + viewState);
    }
  }

  /**
   * Records the button's current start, top, end and bottom margins from its FrameLayout params so
   * animateFab(true, ...) can restore them.
   */
  @Override public void saveFabMargins(Bundle savedInstanceState) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFab.getLayoutParams();
    fabMarginStart = params.getMarginStart();
    fabMarginTop = params.topMargin;
    fabMarginEnd = params.getMarginEnd();
    fabMarginBottom = params.bottomMargin;
  }

  /**
   * Loads the avatar from the given string through Glide, with a FontAwesome user icon sized
   * spacing_xxlarge and tinted colorPrimary as placeholder while it loads.
   */
  @Override public final void showSubtitle(String imageTransition) {
    // The add-photo label is hidden before the destroyed check, so it disappears even when no load
    // starts.
    mAddPhotoIconTextView.setVisibility(View.GONE);

    // Don't attempt to load on a destroyed activity.
    if (isDestroyed()) {
      // Glide.with rejects a destroyed activity with an exception, hence the early return.
      return;
    }

    Glide.with(this)
        .load(imageTransition)
        .placeholder(new IconDrawable(this, FontAwesomeIcons.fa_user).sizeRes(
            R.dimen.spacing_xxlarge).colorRes(R.color.colorPrimary))
        .into(mAvatar);
  }

  /**
   * Replaces rather than appends: the adapter is cleared first, so an empty list, as searchCities
   * sends for short queries, empties the dropdown.
   */
  @Override public final void showItems(List<String> suggestions) {
    // Give autocomplete suggestions to the place input as user types
    cityAdapter.clear();
    cityAdapter.addAll(suggestions);
  }

  /**
   * Same as showSubtitle but loads from a local file, which is how the photo picked in the gallery
   * is shown.
   */
  @Override public final void showFile(File file) {
    mAddPhotoIconTextView.setVisibility(View.GONE);

    // Don't attempt to load on a destroyed activity.
    if (isDestroyed()) {
      return;
    }

    Glide.with(this)
        .load(file)
        .placeholder(new IconDrawable(this, FontAwesomeIcons.fa_user).sizeRes(
            R.dimen.spacing_xxlarge).colorRes(R.color.colorPrimary))
        .into(mAvatar);
  }

  /**
   * The organization, website and user name inputs are bound as optional, so a layout without them
   * leaves the field null and these setters do nothing.
   */
  @Override public final void setOrganization(String organization) {
    if (mOrganizationInput != null) {
      mOrganizationInput.setText(organization);
    }
  }

  @Override public final void setDescription(String description) {
    if (mWebsiteInput != null) {
      mWebsiteInput.setText(description);
    }
  }

  /**
   * Clears the user name input when the layout has one.
   */
  @Override public final void showContent() {
    if (mUserNameInput != null) {
      mUserNameInput.setText("");
    }
  }

  /**
   * A true flag sets the name-too-long error on the first name input and moves focus there; false
   * removes the error.
   */
  @Override public final void showFirstNameError(boolean loading) {
    mFirstNameInput.setError(loading ? getString(R.string.name_too_long) : null);
    // Set focus to the invalid field
    if (loading) {
      mFirstNameInput.requestFocus();
    }
  }

  /**
   * Same as showFirstNameError for the last name input: true shows the name-too-long error and
   * focuses it, false clears it.
   */
  @Override public final void setEnabled(boolean valid) {
    mLastNameInput.setError(valid ? getString(R.string.name_too_long) : null);
    // Set focus to the invalid field
    if (valid) {
      mLastNameInput.requestFocus();
    }
  }

  /**
   * The null check skips the write once unbind has nulled the field; showText does the same for
   * the last name.
   */
  @Override public final void showMessage(String message) {
    if (mFirstNameInput != null) {
      mFirstNameInput.setText(message);
    }
  }

  @Override public final void showText(String errorMessage) {
    if (mLastNameInput != null) {
      mLastNameInput.setText(errorMessage);
    }
  }

  /**
   * True shows the error text, false removes it from the layout (GONE); showError sets what it
   * says.
   */
  @Override public final void setRefreshing(boolean error) {
    mErrorText.setVisibility(error ? View.VISIBLE : View.GONE);
  }

  /**
   * Shows the progress bar by the city field; searchCities turns it on when a request goes out.
   */
  @Override public final void setLoading(boolean loading) {
    mCityProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /**
   * Setting the text fires textChanges, so after the initial skipped value this can start a city
   * search once the debounce passes.
   */
  @Override public final void setHeader(String city) {
    mCityInput.setText(city);
  }

  @Override public final void showError(SpannableStringBuilder error) {
    mErrorText.setText(error);
  }

  /**
   * Moves the button to its docked bottom position first; only when that movement ends does the
   * sheet expand from it, which in turn ends in onFabAnimationEnd.
   */
  @Override public final void showRetry() {
    animateFab(false, new TransitionEndListener() {
      @Override public void onTransitionEnd(Transition transition) {
        mSheetLayout.expandFab();
      }
    });
  }

  /**
   * Animates the button between two layouts with a ChangeBounds transition along an arc, lasting
   * mMediumAnimTime ms.
   */
  public final void animateFab(boolean isVisible, Transition.TransitionListener transitionListener) {
    Transition fabFlip = new ChangeBounds();
    fabFlip.setDuration(mMediumAnimTime);
    fabFlip.setPathMotion(new ArcMotion());
    // The listener is attached only when hiding, so a call with true ignores it.
    if (!isVisible) fabFlip.addListener(transitionListener);
    // Must come before the layout change: the transition records the current bounds now and
    // animates to the bounds set below on the next layout pass.
    TransitionManager.beginDelayedTransition(mRootContainer, fabFlip);

    FrameLayout.LayoutParams fabLayoutParams =
        (FrameLayout.LayoutParams) mFab.getLayoutParams();
    // Example: false gives gravity BOTTOM|CENTER_HORIZONTAL, no side margins and margins (0, 0, 0,
    // mFabNegativeMargin); true gives CENTER and restores the margins saved by saveFabMargins.
    fabLayoutParams.gravity = isVisible ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    if (isVisible) {
      fabLayoutParams.setMarginStart(fabMarginStart);
      fabLayoutParams.setMarginEnd(fabMarginEnd);
      fabLayoutParams.setMargins(0, fabMarginTop, 0, fabMarginBottom);
    } else {
      fabLayoutParams.setMarginStart(0);
      fabLayoutParams.setMarginEnd(0);
      fabLayoutParams.setMargins(0, 0, 0, mFabNegativeMargin);
    }
    // Reassigning the params requests the layout pass that the delayed transition animates.
    mFab.setLayoutParams(fabLayoutParams);
  }

  /**
   * The sheet has finished expanding from the photo button: the gallery opens for a photo, and
   * onActivityResult (request code 100) takes the first file picked as the avatar.
   */
  @Override public void onFabAnimationEnd() {
    startActivityForResult(new Intent(this, GalleryActivity.class), REQUEST_CODE);
  }

  /**
   * The presenters hand the stored last name to the form under this name (see showText).
   */
  @Override public void showError(String lastName) {
    showText(lastName);
  }

  /**
   * The presenters hand the organization (or, without one, the class year) to the form under
   * this name.
   */
  @Override public void setTitle(String organization) {
    setOrganization(organization);
  }

  /**
   * Looks up cities matching the typed text with Places autocomplete (cities only, in the
   * gateway's session) and offers their names as suggestions. Queries under two characters send
   * no request and clear the list: "ab" searches, "a" clears.
   */
  public final void searchCities(String query) {
    AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
    if (query.length() < 2) {
      ((AttachmentView) attachmentPresenter.view).showItems(new ArrayList<>());
      return;
    }
    ((AttachmentView) attachmentPresenter.view).setLoading(true);
    // The presenter's gateway supplies the Places client and the session token that each search
    // here sends.
    app.features.AutocompleteGateway gateway = attachmentPresenter.service;
    com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest request =
        com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(com.google.android.libraries.places.api.model.TypeFilter.CITIES)
            .setSessionToken(gateway.sessionToken)
            .setQuery(query)
            .build();
    app.features.PredictionsSuccessListener showNames =
        new app.features.PredictionsSuccessListener(new app.attachment.ui.ShowItemsAction(attachmentPresenter));
    app.attachment.ui.HideProgressAction hideProgress = new app.attachment.ui.HideProgressAction(attachmentPresenter);
    // Success hands the place names to the suggestion list; failure only hides the progress.
    gateway.placesClient.findAutocompletePredictions(request)
        .addOnSuccessListener(response -> showNames.invoke(response))
        .addOnFailureListener(e -> hideProgress.invoke());
  }
}
