/*
 * Hosts a HomeFeed fragment and a toolbar search mode. Typed text flows through a debounced stream
 * to the ChoiceAwardPresenter, and that presenter's view callbacks arrive here to be forwarded to
 * the feed fragment's presenter or view. The fragment is looked up by FEED_FRAGMENT_TAG on every
 * call, so a forwarder does nothing when the fragment is missing or of another type. Toolbar
 * clicks toggle search mode through the presenter's view, which cross-fades the title icons with
 * the search field.
 */
package com.calmetix.ui.choiceaward;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import anim.SimpleAnimatorListener;

import calmetix.presenters.awards.ChoiceAwardPresenter;
import calmetix.presenters.awards.ChoiceAwardView;
import calmetix.presenters.awards.ConverterFunction;
import awards.ToolbarActionCallback;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.jakewharton.rxbinding2.widget.RxTextView;

import app.metrics.db.AuthPresenterCallback;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.HomeFragmentPresenter;

import app.di.factory.AppComponent;

import app.events2.ResultCallback;

import app.model.NewsFeedItem;

import modules.ChoiceAwardModule;

import app.mvp.Component;
import app.mvp.MvpView2;

import app.text.KeyboardUtils;
import app.text.ListDefaults;

import typeadapter.ClassNameUtils;

import views.LoadingView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ChoiceAwardActivity extends BaseActivity<ChoiceAwardPresenter, Object>
    implements ChoiceAwardView {

  /**
   * The fixed tag of the feed fragment, used by onCreate and every forwarding method for lookup,
   * so it must stay the same across recreation.
   */
  public static final String FEED_FRAGMENT_TAG =
      ClassNameUtils.appendClassName(ChoiceAwardActivity.class, new StringBuilder(), ".feedFragment");

  /**
   * Filled by the view binding from an integer resource and used as the search debounce time in
   * milliseconds.
   */
  @BindInt(R.integer.autocomplete_debounce_duration)
  public int mDebounceDuration;
  @BindView(R.id.toolbar_icon_cross)
  public IconTextView mToolbarIconCross;
  @BindView(R.id.search_input)
  public EditText mSearchInput;
  @BindView(R.id.search_loading)
  public ProgressBar mSearchLoading;

  @Override
  public Component createComponent(AppComponent appComponent) {
    ChoiceAwardComponent.Builder builder = new ChoiceAwardComponent.Builder();
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.module = new ChoiceAwardModule();
    return new ChoiceAwardComponent(builder);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_choice_award;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After recreation the fragment manager already holds the restored feed fragment, so it is
    // reused instead of creating a second instance.
    Fragment feedFragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);
    if (feedFragment == null) {
      feedFragment = HomeFragment.newInstance(HomeFragment.FeedType.CHOICE_AWARD, false);
    }
    // Replace leaves exactly one fragment in R.id.content, under the tag that the lookups below
    // rely on.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.content, feedFragment, FEED_FRAGMENT_TAG)
        .commit();
    toolbarDelegate.setNavigationListener(new ToolbarActionCallback(this, 0));

    // RxBinding emits the field's current text on subscribe, and skip(1) drops that first value so
    // only user edits reach the presenter. As an example, with a 300 ms duration, keys typed 100
    // ms apart yield one value 300 ms after the last key. Debounce emits on a background
    // scheduler, hence the switch to the main thread before the presenter is called.
    RxTextView.textChanges(mSearchInput)
        .compose(bindToLifecycle())
        .skip(1)
        .debounce(mDebounceDuration, TimeUnit.MILLISECONDS)
        .filter(ResultCallback.FIFTH)
        .map(ConverterFunction.TO_STRING)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new AuthPresenterCallback(presenter, 10), ListDefaults.defaultLayout);
  }

  @OnEditorAction(R.id.search_input)
  public boolean onSearch(int actionId) {
    // Only the IME search action is consumed, and it only hides the keyboard because the query
    // already flows through the text stream; any other action returns false so the TextView's
    // default handling runs.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtils.hideSoftInput(this, mSearchInput);
      return true;
    }
    return false;
  }

  @OnClick(R.id.toolbar_icon_cross)
  public void onToolbarIconCross() {
    ChoiceAwardPresenter presenter = this.presenter;
    // Leaves search mode. When a search had been shown, hideEmptyView refreshes the feed and the
    // flag is cleared, so a second close does not refresh again.
    presenter.view.showRefreshing(false);
    if (presenter.searched) {
      presenter.view.hideEmptyView();
      presenter.searched = false;
    }
  }

  @OnClick(R.id.toolbar_menu_icon)
  public void onSearchClick() {
    presenter.view.showRefreshing(true);
  }

  @Override
  public void showRefreshing(boolean searching) {
    // With searching true, the cross and the field fade from 0 to 1 while the icon, title and menu
    // icon fade from 1 to 0; false reverses every pair.
    final AnimatorSet set = new AnimatorSet();
    set.addListener(new SimpleAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Visibility and the keyboard change only once, at the start of the animation, so the
        // views that fade in are already visible while their alpha rises.
        mToolbarIconCross.setVisibility(searching ? View.VISIBLE : View.GONE);
        mSearchInput.setVisibility(searching ? View.VISIBLE : View.GONE);
        mToolbarIcon.setVisibility(searching ? View.GONE : View.VISIBLE);
        mToolbarTitle.setVisibility(searching ? View.GONE : View.VISIBLE);
        mToolbarMenuIcon.setVisibility(searching ? View.GONE : View.VISIBLE);

        // show the keyboard when entering search, hide it when leaving
        if (searching) {
          mSearchInput.requestFocus();
          KeyboardUtils.toggleSoftInput(ChoiceAwardActivity.this);
        } else {
          KeyboardUtils.hideSoftInput(ChoiceAwardActivity.this, mSearchInput);
        }
      }
    });

    set.playTogether(
        createFadeAnimator(mToolbarIconCross, searching ? 0 : 1, searching ? 1 : 0),
        createFadeAnimator(mSearchInput, searching ? 0 : 1, searching ? 1 : 0),
        createFadeAnimator(mToolbarIcon, searching ? 1 : 0, searching ? 0 : 1),
        createFadeAnimator(mToolbarTitle, searching ? 1 : 0, searching ? 0 : 1),
        createFadeAnimator(mToolbarMenuIcon, searching ? 1 : 0, searching ? 0 : 1));

    set.start();
  }

  @Override
  public void setEmptyState(boolean isSearchEmptyState) {
    mSearchLoading.setVisibility(isSearchEmptyState ? View.VISIBLE : View.GONE);
  }

  public final ObjectAnimator createFadeAnimator(View view, int start, int end) {
    // The int bounds widen to floats, so only whole alpha values such as 0 and 1 can be requested.
    return ObjectAnimator.ofFloat(view, "alpha", start, end);
  }

  @Override
  public void setToolbarTitle(int colorId) {
    // The value goes straight to setTextColor and setHintTextColor, so it must be a resolved color
    // int, not a resource id.
    mToolbarIconCross.setTextColor(colorId);
    mSearchInput.setTextColor(colorId);
    mSearchInput.setHintTextColor(colorId);
  }

  @Override
  public void showAwards(List<NewsFeedItem> award) {
    Fragment feedFragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);
    if (feedFragment instanceof HomeFragment) {
      HomeFragmentPresenter presenter = ((HomeFragment) feedFragment).presenter;
      MvpView2 view = presenter.view;
      // The feed presenter's view may be detached, in which case the results are dropped.
      if (view != null) {
        ((LoadingView) view).showProgress(false);
        // a search's first page takes the list's place as the feed's first page does, its
        // empty state included
        presenter.showFeed(new androidx.core.util.Pair<>(award, null));
      }
    }
  }

  @Override
  public void showRefreshError(Throwable throwable) {
    Fragment feedFragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);
    if (feedFragment instanceof HomeFragment) {
      ((HomeFragment) feedFragment).presenter.showLoadError(throwable);
    }
  }

  @Override
  public void hideEmptyView() {
    Fragment feedFragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);
    // Clearing search results reruns the feed presenter's own refresh instead of only hiding a
    // view.
    if (feedFragment instanceof HomeFragment) {
      ((HomeFragment) feedFragment).presenter.onRefresh();
    }
  }

  @Override
  public void appendAwards(List<NewsFeedItem> award) {
    Fragment feedFragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);
    if (feedFragment instanceof HomeFragment) {
      HomeFragmentPresenter presenter = ((HomeFragment) feedFragment).presenter;
      presenter.view.appendItems(award, true, presenter.connectionChecker.isBookmarksEnabled());
    }
  }

  @Override
  public void showProgress(boolean showProgress) {
    Fragment feedFragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);
    if (feedFragment instanceof HomeFragment) {
      ((HomeFragment) feedFragment).setBusy(showProgress);
    }
  }

  @Override
  public void showError(Throwable throwable) {
    Fragment feedFragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);
    if (feedFragment instanceof HomeFragment) {
      HomeFragmentPresenter presenter = ((HomeFragment) feedFragment).presenter;
      MvpView2 view = presenter.view;
      // The throwable is turned into a message by the feed presenter's errorMapper before it is
      // shown.
      if (view != null) {
        ((LoadingView) view).showErrorMessage(presenter.errorMapper.generalErrorMessage(throwable));
      }
    }
  }

  @Override
  public void showTitle(String title) {
    toolbarDelegate.setTitle(title);
  }

}
