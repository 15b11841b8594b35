/*
 * Runs the rate-app dialog, a ViewSwitcher that flips from the rating page to a feedback page.
 * Next marks the app rated for every rating. It then either opens the store listing and dismisses,
 * or shows the feedback page, where send mails the typed text under the feedback subject to the
 * support address. Clicks reach the presenter's navigator and preferences directly, and they come
 * back to this fragment's view methods through presenter.view.
 */
package com.calmetix.ui.dialog.rateappdialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.jakewharton.rxbinding2.widget.RxRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmetix.R;

import app.di.factory.AppComponent;


import app.mvp.Component;
import app.mvp.MvpSupportFragment;

import app.data.UserPreferences.PreferenceKey;

import rateapp.RateAppPresenter;
import rateapp.RateAppView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.support2.AppUtils;

import app.text.ListDefaults;

import io.reactivex.internal.functions.Functions;

import typeadapter.ClassNameUtils;

import app.callbacks2.VendorErrorHandler;

import java.util.Objects;

public class RateAppDialogFragment extends MvpSupportFragment<RateAppPresenter, Object> implements RateAppView {

  /**
   * TAG below is this same string under a second name.
   */
  public static final String RATE_APP_DIALOG_TAG = ClassNameUtils.withSuffix(RateAppDialogFragment.class, new StringBuilder(), ".rateAppDialogTag");
  /**
   * The dialog's tag under the name the single post screen finds it by.
   */
  public static final String TAG = RATE_APP_DIALOG_TAG;
  @BindView(R.id.view_switcher) public ViewSwitcher mViewSwitcher;
  @BindView(R.id.rating_bar) public AppCompatRatingBar mRatingBar;
  @BindView(R.id.feedback_input) public EditText mFeedbackInput;
  @BindView(R.id.next) public View mNext;
  @BindView(R.id.send) public View mSend;

  @Override public final int getLayoutId() {
    return R.layout.fragment_rate_app_dialog;
  }

  @Override public final void onViewReady(Bundle savedInstanceState) {
    ((android.widget.TextView) getView().findViewById(R.id.feedback_title)).setText(feedbackSubject());
    // skip(1) drops the value RxBinding emits on subscribing, so only user changes reach
    // RatingChangedConsumer; bindToLifecycle ends both streams with the fragment.
    RxRatingBar.ratingChanges(mRatingBar)
        .compose(bindToLifecycle())
        .skip(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RatingChangedConsumer(this), Functions.ON_ERROR_MISSING);

    // In both streams an error goes to ON_ERROR_MISSING, which reports it as unhandled rather than
    // swallowing it.
    AppUtils.createViewHandle(mFeedbackInput)
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new VendorErrorHandler(presenter, 15), Functions.ON_ERROR_MISSING);
  }

  @Override public final Component createComponent(AppComponent appComponent) {
    RateAppDialogComponent.Builder builder = new RateAppDialogComponent.Builder();
    // A null app component fails here, before any builder field is set; each call builds a fresh
    // component.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.dialogModule = new AppUtils();
    return new RateAppDialogComponent(builder);
  }

  @OnClick(R.id.next) public void onNextClick() {
    // The cast drops fractions: 3.5 stars counts as 3 and goes to feedback, while 4.0 or 4.5 opens
    // the store.
    int rating = (int) mRatingBar.getRating();
    // Set before the branch, so a low rating also counts as rated, even if the user then cancels.
    presenter.analyticsTracker.preferences.put(PreferenceKey.isAppRated, Boolean.TRUE);
    // Four stars or more go to the store listing, lower ratings ask for feedback
    if (rating >= 4) {
      presenter.navigator.openStoreListing();
      presenter.view.dismissDialog();
    } else {
      presenter.view.showNextPage();
    }
  }

  @OnClick(R.id.send) public void onSendClick() {
    // The text is passed as typed, with no trimming or empty check here, after the support address
    // and the subject.
    String feedback = mFeedbackInput.getText().toString();
    presenter.navigator.sendEmail(presenter.view, presenter.resources.getString(R.string.contact_support_email),
        feedbackSubject(), feedback);
  }

  /** The feedback page's title and the mail's subject: app_feedback filled in as Settings' feedback fills it. */
  public final String feedbackSubject() {
    // Reads the presenter's resources, so this and onViewReady need the presenter injected first.
    return presenter.resources.getString(R.string.app_feedback, "2.16.0", Integer.valueOf(284));
  }

  /**
   * Dismisses through the presenter's view rather than calling dismiss directly.
   */
  @OnClick({ R.id.cancel, R.id.cancel_feedback }) public void onCancelClick() {
    presenter.view.dismissDialog();
  }

  @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme);
    setCancelable(true);
  }

  @Override public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Stretch the dialog window to the full screen width
    int width = getResources().getDisplayMetrics().widthPixels;
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override public final void showNextPage() {
    // A ViewSwitcher holds two children, so another call would wrap back to the rating page.
    mViewSwitcher.showNext();
  }

  @Override public final void enableNextButton() {
    mNext.setEnabled(true);
  }

  @Override public final void dismissDialog() {
    dismiss();
  }

  @Override public final void setSendEnabled(boolean isEnabled) {
    mSend.setEnabled(isEnabled);
  }
}
