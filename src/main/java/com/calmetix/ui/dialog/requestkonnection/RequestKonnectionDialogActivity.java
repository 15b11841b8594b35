/*
 * Shows a dialog-style screen where the user writes a message and sends a konnection request for
 * the User passed in EXTRA_USER. createComponent builds the component that supplies the presenter,
 * and onInitialize hooks the message input's text changes to the presenter. Taps reach the click
 * methods through listeners set by the view binding. Sending builds and posts the request body
 * itself, then routes the mapped reply back to presenter callbacks on the main thread.
 * showConnectionInfo returns a user to the caller as the activity result.
 */
package com.calmetix.ui.dialog.requestkonnection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.di.factory.AppComponent;
import app.model.User;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.ui.requestkonnection.RequestKonnectionPresenter;
import app.ui.requestkonnection.RequestKonnectionView;

import tasks.ViewAnimatorRunnable;

import io.reactivex.Observable;
import io.reactivex.Single;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import app.support2.AppUtils;

import app.mapping.KonnectionMapper;

import com.google.gson.JsonObject;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.net.service.KonnectionService;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.widget.BetterViewAnimator;

import modules.RxModule;
import app.callbacks.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import de.hdodenhof.circleimageview.CircleImageView;

import typeadapter.ClassNameUtils;

import app.data.KonnectionRepositoryModule;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.EventDispatcher;

import app.text.KeyboardUtils;

import io.reactivex.internal.operators.single.SingleMap;

import app.data.CompositeMapper;

import handlers.SubscriptionErrorHandler;

import app.features.KonnectionRepository;

import app.text.ListDefaults;

import io.reactivex.internal.functions.Functions;

public class RequestKonnectionDialogActivity
  extends BaseActivity<RequestKonnectionPresenter, Object>
  implements RequestKonnectionView
{
  /**
   * Each key is the value ClassNameUtils builds for this class followed by its own suffix, so the
   * request and result keys differ only in that suffix.
   */
  public static final String EXTRA_USER = ClassNameUtils.appendClassName(RequestKonnectionDialogActivity.class, new StringBuilder(), ".userExtra");
  public static final String EXTRA_USER_RESULT = ClassNameUtils.appendClassName(RequestKonnectionDialogActivity.class, new StringBuilder(), ".userResultExtra");
  @BindView(R.id.avatar)
  public CircleImageView mAvatar;
  @BindView(R.id.character_count)
  public TextView mCharacterCount;
  @BindColor(R.color.primary)
  public int mColorPrimary;

  /**
   * Read only by onContainerClick, which compares it with the content frame's current height to
   * choose between two actions.
   */
  public int lastContentHeight;
  @BindView(R.id.content_frame)
  public FrameLayout mContentFrame;
  @BindView(R.id.error_text)
  public TextView mErrorText;
  @BindView(R.id.no_avatar)
  public TextView mNoAvatar;
  @BindView(R.id.request_message)
  public EditText mRequestMessageInput;
  @BindView(R.id.user_name)
  public TextView mUserName;
  @BindView(R.id.request_konnection_dialog_view_animator)
  public BetterViewAnimator mViewAnimator;

  /**
   * BaseActivity's setup hook, run once the layout is bound and the presenter attached.
   */
  @Override
  public final void onInitialize(Bundle savedInstanceState)
  {
      setUpInputs(savedInstanceState);
  }

  @Override
  @SuppressLint({"RxLeakedSubscription", "CheckResult"})
  public final void setUpInputs(Bundle savedInstanceState)
  {
      // Posting defers ViewAnimatorRunnable, built with this activity and 2, until the animator is
      // attached and the main thread has finished the current setup work.
      mViewAnimator.post(new ViewAnimatorRunnable(this, 2));

      // Text changes are bound to the lifecycle transformer the base class supplies and delivered
      // on the main thread.
      Observable textChanges = AppUtils.createViewHandle(mRequestMessageInput).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread());

      RequestKonnectionPresenter requestPresenter = presenter;
      Objects.requireNonNull(requestPresenter);
      // Each emission goes to an ErrorHandler built from the presenter and 15; a stream error
      // reaches RxJava's missing-onError handler, which reports OnErrorNotImplementedException.
      textChanges.subscribe(new ErrorHandler(requestPresenter, 15), Functions.ON_ERROR_MISSING);
  }

  @Override
  public final void setViewState(MvpView2.ViewState state)
  {
      // Branches on the ordinal, so reordering the ViewState constants changes the outcome: 0
      // shows content and hides the error text, 2 shows content with the error text, 1 shows the
      // loading frame, and any other value throws.
      switch (state.ordinal())
      {
          case 0:
              mViewAnimator.setDisplayedChildId(R.id.content);
              mErrorText.setVisibility(View.GONE);
              break;
          case 2:
              mViewAnimator.setDisplayedChildId(R.id.content);
              mErrorText.setVisibility(View.VISIBLE);
              break;
          case 1:
              mViewAnimator.setDisplayedChildId(R.id.loading_frame);
              break;
          default:
              throw new IllegalArgumentException("Unexpected view state " + state);
      }
  }

  @Override
  public final Component createComponent(AppComponent appComponent)
  {
      // Each call makes a fresh Builder, RxModule and component; a null appComponent throws here
      // before anything is built.
      RequestKonnectionComponent.Builder builder = new RequestKonnectionComponent.Builder();
      Objects.requireNonNull(appComponent);
      builder.appComponent = appComponent;
      builder.rxModule = new RxModule();
      return new RequestKonnectionComponent(builder);
  }

  @Override
  public final int getLayoutId() {
      return R.layout.activity_request_konnection_dialog;
  }

  @Override
  public final void showUsername(String username) {
      // Skips the load once the activity is destroyed, because Glide.with refuses a destroyed
      // activity.
      if (!isDestroyed())
      {
          // If the load fails, Glide shows a Font Awesome user icon sized spacing_xxlarge and
          // tinted colorPrimary in its place.
          com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(username).error(new IconDrawable(this, FontAwesomeIcons.fa_user).sizeRes(R.dimen.spacing_xxlarge).colorRes(R.color.colorPrimary));
          requestBuilder.into(this.mAvatar);
      }
  }

  @Override
  public final void onUnbindViews()
  {
      // onSendRequestClick later reads this user's id, so this must have run with a User present
      // in the intent before send is tapped.
      presenter.connectionRequest = (User) getIntent().getParcelableExtra(EXTRA_USER);
  }

  @Override
  public final void setHint(String text)
  {
      mUserName.setText(text);
  }

  @Override
  public final void showError(String text)
  {
      mCharacterCount.setText(text);
  }

  @Override
  public final void dismiss()
  {
      KeyboardUtils.hideKeyboard(this);
  }

  @Override
  public final void clearContent()
  {
      finish();
  }

  @Override
  public final void setSubmitEnabled(boolean show)
  {
      mNoAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void showDescription(SpannableStringBuilder description)
  {
      mErrorText.setText(description);
  }

  @Override
  public final void setTitle(String avatarText)
  {
      mRequestMessageInput.setText(avatarText);
  }

  @Override
  public final void showConnectionInfo(User connectionRequest)
  {
      // Result code 100 carries the user under EXTRA_USER_RESULT, and finishing straight after
      // delivers it to the calling activity.
      setResult(100, new Intent().putExtra(EXTRA_USER_RESULT, connectionRequest));
      finish();
  }

  @Override
  public final void setUsername(String username)
  {
      mNoAvatar.setText(username);
      mAvatar.setImageDrawable(new ColorDrawable(mColorPrimary));
  }

  @OnClick({2131296406})
  public void onCancelRequestClick() {
      // Calls clearContent on the presenter's view; when that view is this activity, that finishes
      // it.
      presenter.view.clearContent();
  }

  @OnClick({R.id.content_frame})
  public void onContainerClick() {
      RequestKonnectionPresenter requestPresenter = presenter;
      // For example, with lastContentHeight 600 and a frame now 400 high, dismiss hides the
      // keyboard; if both are 600, clearContent runs instead.
      if (lastContentHeight != mContentFrame.getHeight()) {
          ((RequestKonnectionView) requestPresenter.view).dismiss();
      } else {
          ((RequestKonnectionView) requestPresenter.view).clearContent();
      }
  }

  @OnClick({R.id.send_request})
  public void onSendRequestClick() {
      RequestKonnectionPresenter requestPresenter = presenter;
      // The input is read before the state switches to loading, and it is trimmed below, so "  hi
      // " is sent as "hi".
      String message = mRequestMessageInput.getText().toString();
      requestPresenter.view.setViewState(MvpView2.ViewState.LOADING);
      KonnectionRepository konnectionRepository = requestPresenter.settings;
      // Throws NullPointerException if onUnbindViews never stored a user in connectionRequest.
      int userId = requestPresenter.connectionRequest.getId();
      KonnectionRepositoryModule repositoryModule = konnectionRepository.api;
      String trimmed = message.trim();
      KonnectionService service = repositoryModule.konnectionService;
      Objects.requireNonNull(repositoryModule.cache);
      // Builds {"konnection": {"friend_id": id, "message": text}}; for user 42 and "hello" that is
      // {"konnection":{"friend_id":42,"message":"hello"}}.
      JsonObject root = new JsonObject();
      JsonObject body = new JsonObject();
      body.addProperty("friend_id", userId);
      body.addProperty("message", trimmed);
      root.add("konnection", body);
      // The repository's transformer chooses the subscribe scheduler; nothing is sent until the
      // subscribe call below.
      Single request = service.konnectionRequest(root).compose(repositoryModule.subscribeOnTransformer);
      KonnectionMapper parser = repositoryModule.parser;
      Objects.requireNonNull(parser);
      CompositeMapper mapFunction = new CompositeMapper(parser, 4);
      // Success goes to an EventDispatcher and failure to a SubscriptionErrorHandler, both built
      // from the presenter; each tap starts a new request and overwrites presenter.subscription.
      requestPresenter.subscription = (AtomicReference) new SingleMap<>(request, mapFunction).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventDispatcher(requestPresenter, 17), new SubscriptionErrorHandler(requestPresenter, 22));
  }

  @OnClick({R.id.request_konnection_dialog_view_animator})
  public void onViewAnimatorClick() {
  }
}
