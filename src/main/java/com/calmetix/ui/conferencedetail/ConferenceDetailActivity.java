/*
 * Shows one conference's details and lets the user mark attending or interested; taps go to
 * ConferenceDetailPresenter.updateInterest. The view setters update text, colors, button states
 * and window flags. createComponent builds a fresh ConferenceDetailComponent from the app
 * component and a new ScreenModule. onUnbindViews copies the conference and an int background
 * extra from the launching Intent into the presenter, and throws if either extra is missing.
 * showInterest returns a conference as the activity result under CONFERENCE_EXTRA, then finishes
 * after the transition.
 */
package com.calmetix.ui.conferencedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.widget.TagTextView;

import app.ui.conferencedetail.ConferenceDetailPresenter;
import app.ui.conferencedetail.ConferenceDetailView;
import app.ui.conferencedetail.ConferenceSheetCallback;
import app.di.factory.AppComponent;
import common.ScreenModule;
import app.model.Event;
import app.mvp.Component;
import typeadapter.ClassNameUtils;
import app.collection.ui.CollectionActionClickListener;

import java.util.Objects;

public class ConferenceDetailActivity
    extends BaseActivity<ConferenceDetailPresenter, Object> implements ConferenceDetailView {

  /**
   * Intent extra keys built by ClassNameUtils.buildKey from this class plus a suffix; the same
   * CONFERENCE_EXTRA key carries the conference in and the result back out.
   */
  public static final String
      CONFERENCE_EXTRA = ClassNameUtils.buildKey(ConferenceDetailActivity.class, new StringBuilder(), ".conferenceExtra");
  public static final String
      CONFERENCE_BG_EXTRA = ClassNameUtils.buildKey(ConferenceDetailActivity.class, new StringBuilder(), ".conferenceBgExtra");
  /**
   * Set by ConferenceDetailActivity_ViewBinding and nulled again in its unbind, so these views are
   * usable only between binding and unbinding.
   */
  @BindView(R.id.conference_background) public ImageView mBackground;
  @BindView(R.id.conference_name) public TextView mName;
  @BindView(R.id.date) public TextView mDate;
  @BindView(R.id.location) public TextView mLocation;
  @BindView(R.id.conference_description) public TagTextView mDescription;
  @BindView(R.id.toolbar_title) public TextView mToolbarTitle;
  @BindView(R.id.app_bar_layout) public AppBarLayout mAppBarLayout;
  @BindView(R.id.im_interested) public TextView mImInterested;
  @BindView(R.id.im_attending) public TextView mImAttending;
  @BindView(R.id.button_separator) public View mSeparator;
  @BindView(R.id.interest_progress) public View mInterestProgress;
  /**
   * Resolved once at bind time and later used as the status bar color.
   */
  @BindColor(R.color.gray) public int mGray;

  @OnClick(R.id.im_attending) public void onImAttendingClick() {
    presenter.updateInterest(Event.Response.ATTENDING);
  }

  @OnClick(R.id.im_interested) public void onImInterestedClick() {
    presenter.updateInterest(Event.Response.INTERESTED);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_conference_detail;
  }

  /**
   * requireNonNull fails fast on a null app component before it is stored. Each call builds a new
   * component and ScreenModule, so nothing is shared between activity instances.
   */
  @Override public Component createComponent(AppComponent appComponent) {
    ConferenceDetailComponent.Builder builder = new ConferenceDetailComponent.Builder();
    Objects.requireNonNull(appComponent);
    builder.parentComponent = appComponent;
    builder.detailComponent = new ScreenModule();
    return new ConferenceDetailComponent(builder);
  }

  @Override public void onInitialize(Bundle state) {
    toolbarDelegate.setNavigationListener(new CollectionActionClickListener(this, 1));
    mAppBarLayout.addOnOffsetChangedListener(new ConferenceSheetCallback(this));
    // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the
    // flag is added first.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().setStatusBarColor(mGray);
  }

  @Override public void initViews() {
    mDescription.setOnActionListener(presenter);
  }

  @Override public void onUnbindViews() {
    // Either extra missing throws a RuntimeException. The -1 default applies only when the
    // background key holds something other than an int.
    if (!getIntent().hasExtra(CONFERENCE_EXTRA) || !getIntent().hasExtra(CONFERENCE_BG_EXTRA)) {
      throw new RuntimeException(
          "Need a conference object and conference background to start " + "the view");
    }
    presenter.interest = getIntent().getParcelableExtra(CONFERENCE_EXTRA);
    presenter.selectedIndex = getIntent().getIntExtra(CONFERENCE_BG_EXTRA, -1);
  }

  @Override public void setBackgroundColor(int color) {
    toolbarDelegate.mToolbar.setBackgroundColor(color);
  }

  @Override public void setIconTint(int color) {
    // The toolbar icon may be absent, so the tint is skipped when mIcon is null.
    TextView icon = toolbarDelegate.mIcon;
    if (icon != null) {
      icon.setTextColor(color);
    }
  }

  @Override public void setAccentColor(int color) {
    mToolbarTitle.setTextColor(color);
  }

  /**
   * Skips the default back handling and asks the presenter's view to show the current interest;
   * when that view is this activity, showInterest sets the result and finishes.
   */
  @Override public void onBackPressed() {
    presenter.view.showInterest(presenter.interest);
  }

  @Override public void showInterest(Event interest) {
    // The result reuses CONFERENCE_EXTRA, so the caller reads the updated conference under the key
    // it used to pass it in.
    setResult(RESULT_OK, new Intent().putExtra(CONFERENCE_EXTRA, interest));
    finishAfterTransition();
  }

  @Override public void setCollapsed(boolean collapsed) {
    mToolbarTitle.setVisibility(collapsed ? View.VISIBLE : View.GONE);
  }

  /**
   * true hides both buttons and the separator and shows the progress view; false reverses all
   * four.
   */
  @Override public void setLoading(boolean loading) {
    mImAttending.setVisibility(loading ? View.GONE : View.VISIBLE);
    mImInterested.setVisibility(loading ? View.GONE : View.VISIBLE);
    mSeparator.setVisibility(loading ? View.GONE : View.VISIBLE);
    mInterestProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /**
   * Clears FLAG_TRANSLUCENT_STATUS when expandable and sets it otherwise, so the flag follows the
   * latest call.
   */
  @Override public void setExpandable(boolean expandable) {
    if (expandable) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  @Override public void setTitle(String title) {
    mName.setText(title);
    mToolbarTitle.setText(title);
  }

  @Override public void setLocation(String location) {
    mLocation.setText(location);
  }

  @Override public void setDateText(String dateText) {
    mDate.setText(dateText);
  }

  @Override public void setAttendingChecked(boolean checked) {
    mImAttending.setActivated(checked);
  }

  @Override public void setInterestedChecked(boolean checked) {
    mImInterested.setActivated(checked);
  }

  @Override public void setSelectedTab(int selectedIndex) {
    // selectedIndex is used directly as a drawable resource id.
    mBackground.setImageResource(selectedIndex);
  }

  @Override public void setDescription(String description) {
    mDescription.setText(description);
  }
}
