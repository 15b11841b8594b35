/*
 * Shows the notification list as a fragment and carries out the presenter's display calls. Rows
 * live in notificationItems, which a FooterAdapter wraps so that progress or error footer items
 * can follow them. A scroll listener drives paging and the swipe layout drives refresh, and both
 * hand the work to the presenter. The presenter also receives row callbacks and dialog answers,
 * because it is passed as each item's Listener and each dialog's listener. setUpViews must run
 * before the loading, footer and paging methods, which use the adapter and scroll listener it
 * creates.
 */
package com.calmetix.ui.notifications;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Iterables;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.util.ListDividerDecoration;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.BetterViewAnimator;

import common.DefaultModule;

import app.di.factory.AppComponent;

import com.mikepenz.fastadapter.adapters.FooterAdapter;

import app.text.KeyboardUtils;

import java.util.List;
import java.util.Objects;

import app.model.FeedItemDetails;

import app.mvp.Component;
import app.mvp.MvpView2;

import app.notifications.NotificationsMvpView;
import paging.PagingScrollListener;



public class NotificationsFragment extends BaseFragment<NotificationsPresenter, Object> implements NotificationsMvpView {
  /**
   * These tags name the two confirmation dialogs, both in the child fragment manager and inside
   * each dialog's arguments.
   */
  public static final String declineDialogTag =
      NotificationsFragment.class.getName() + ".declineDorlalinDialogTag";
  public static final String acceptDialogTag =
      NotificationsFragment.class.getName() + ".acceptDorlalinDialogTag";
  /**
   * The argument key for the boolean that readArguments copies into presenter.showAll.
   */
  public static final String fromGlobalFeedExtra =
      NotificationsFragment.class.getName() + ".fromGlobalFeedExtra";

  @BindView(R.id.notifications) public RecyclerView mNotifications;
  @BindView(R.id.main_swipe) public SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.notifications_view_animator) public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_message) public TextView mErrorMessage;
  @BindView(R.id.empty_state_text) public TextView mEmptyStateText;
  @BindView(R.id.empty_state_button) public Button mEmptyStateButton;
  @BindView(R.id.empty_state_image) public ImageView mEmptyStateImage;

  public final FastItemAdapter<NotificationItem> notificationItems = new FastItemAdapter<>();

  public FooterAdapter<ProgressWithErrorItem> adapter;
  public ProgressWithErrorItem progressItem;
  public PagingScrollListener scrollListener;

  // ********************** lifecycle ********************** //
  @Override public int getLayoutId() {
    return R.layout.fragment_notifications;
  }

  @Override public void readArguments() {
    // The fragment must have arguments by this point, and a missing key means false.
    presenter.showAll = getArguments().getBoolean(fromGlobalFeedExtra, false);
  }

  @Override public Component createComponent(AppComponent appComponent) {
    NotificationsComponent.Builder builder = new NotificationsComponent.Builder();
    // A null app component throws here, before the builder is filled.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.module = new DefaultModule();
    return new NotificationsComponent(builder);
  }

  @Override public void onDestroyView() {
    // The listener was built with this fragment and the adapter, so it is removed before the view
    // is destroyed.
    mNotifications.removeOnScrollListener(scrollListener);
    super.onDestroyView();
  }

  @Override public void setUpViews(Bundle savedInstanceState) {
    adapter = new FooterAdapter<>();
    mNotifications.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    // The footer adapter wraps the notification adapter and is the one the RecyclerView sees, so
    // positions run through the notification rows first and then the footer.
    adapter.wrap(notificationItems);
    mNotifications.setAdapter(adapter);
    mNotifications.addItemDecoration(new ListDividerDecoration(getActivity()));
    scrollListener = new PagingScrollListener(this, adapter);
    mNotifications.addOnScrollListener(scrollListener);
    KeyboardUtils.setRefreshColors(mSwipeRefreshLayout);
    // Pull-to-refresh calls the presenter directly.
    mSwipeRefreshLayout.setOnRefreshListener(presenter);

    mEmptyStateText.setText(R.string.no_notifications_yet);
    mEmptyStateButton.setText(R.string.share_something);
    mEmptyStateImage.setImageDrawable(new IconDrawable(requireActivity(),
        FontAwesomeIcons.fa_bell).colorRes(R.color.dark_gray).sizeRes(R.dimen.empty_state_text));
  }

  @Override public void setLoading(boolean loading) {
    if (loading) {
      // When the footer's first item is the current progressItem, that item is reused and marked
      // as loading, and set(0, …) makes its row bind again.
      if (adapter.getAdapterItemCount() > 0 && adapter.getAdapterItem(0).equals(progressItem)) {
        progressItem.loading = true;
        adapter.set(0, progressItem);
      }
      else {
        progressItem = new ProgressWithErrorItem(presenter);
        // The add is posted to the RecyclerView so that it runs after the current callback rather
        // than during it.
        mNotifications.post(() -> adapter.add(progressItem));
      }
    }
    else {
      // Turning loading off clears the whole footer, including any error text.
      adapter.clear();
    }
  }

  @Override public void showFooter(SpannableStringBuilder errorMessage) {
    // This expects setLoading(true) to have placed progressItem at footer position 0, and the same
    // item switches from the spinner to the error text.
    progressItem.loading = false;
    progressItem.errorText = errorMessage;
    adapter.set(0, progressItem);
  }

  @Override public void hideRefresh() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override public void setViewState(MvpView2.ViewState viewState) {
    int childId;
    // Ordinals 0 to 3 select the content, loading, error and empty frames. Reordering the enum
    // therefore changes which frame appears, and any further value throws.
    switch (viewState.ordinal()) {
      case 0: childId = R.id.content_frame; break;
      case 1: childId = R.id.loading_frame; break;
      case 2: childId = R.id.error_frame; break;
      case 3: childId = R.id.empty_frame; break;
      default: throw new IllegalArgumentException("Unexpected view state " + viewState);
    }
    mViewAnimator.setDisplayedChildId(childId);
  }

  @Override public void showHeader(SpannableStringBuilder message) {
    mErrorMessage.setText(message);
  }

  @Override public void appendNotifications(List<FeedItemDetails> notifications) {
    // Adds the new rows after the existing ones, whereas showNotifications replaces the whole
    // list.
    notificationItems.add(
        com.google.common.collect.FluentIterable.from(notifications).transform((this::toNotificationItem)).toList());
  }

  @Override public void showNotifications(List<FeedItemDetails> notifications) {
    notificationItems.setNewList(com.google.common.collect.FluentIterable.from(notifications).transform((this::toNotificationItem)).toList());
  }

  @Override public void updateNotification(boolean inProgress, FeedItemDetails notification) {
    int id = notification.getId();
    // The row is found by notification id, and an id that is not in the list is ignored.
    int position = notificationItems.getPosition(id);

    if (position >= 0) {
      NotificationItem item = notificationItems.getItem(position);
      item.inviteInProgress = inProgress;
      // Setting the flag alone changes nothing on screen, so the row is bound again to swap
      // between the buttons and the progress bar.
      notificationItems.notifyAdapterItemChanged(position);
    }
  }

  @Override public void showNotification(FeedItemDetails notification) {
    // A linear scan matches on id, and the match is replaced by a fresh item, which also resets
    // inviteInProgress to false.
    int position = Iterables.indexOf(notificationItems.getAdapterItems(),
        item -> item.notification.getId() == notification.getId());
    if (position >= 0) {
      notificationItems.set(position, new NotificationItem(getActivity(), notification, presenter));
    }
  }

  @Override public void showEmpty() {
    // Only the paging listener is reset here, because the empty frame itself comes from
    // setViewState.
    scrollListener.reset();
  }

  private NotificationItem toNotificationItem(FeedItemDetails notification) {
    return new NotificationItem(getActivity(), notification, presenter);
  }

  /**
   * Opens the cancelable accept confirmation for the given name, with cancel and yes buttons and
   * the accept tag.
   */
  @Override public void showMessage(String name) {
    Bundle bundle = new Bundle();
    String message = getActivity().getString(R.string.accept_konnection_from, name);
    bundle.putString(SimpleMessageDialog.ARG_MESSAGE, message);
    bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON, android.R.string.cancel);
    bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON, android.R.string.yes);
    bundle.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
    String tag = acceptDialogTag;
    FragmentManager childFragmentManager = getChildFragmentManager();
    bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
    SimpleMessageDialog dialog = new SimpleMessageDialog();
    dialog.setArguments(bundle);
    dialog.showDialog(childFragmentManager, tag);
    // The presenter is set as the listener after the dialog is shown, so the answers reach the
    // presenter.
    dialog.listener = presenter;
  }

  /**
   * Opens the decline confirmation, which differs from the accept one only in its message and tag.
   */
  @Override public void showTitle(String name) {
    Bundle bundle = new Bundle();
    String message = getActivity().getString(R.string.decline_konnection_from, name);
    bundle.putString(SimpleMessageDialog.ARG_MESSAGE, message);
    bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON, android.R.string.cancel);
    bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON, android.R.string.yes);
    bundle.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
    String tag = declineDialogTag;
    FragmentManager childFragmentManager = getChildFragmentManager();
    bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
    SimpleMessageDialog dialog = new SimpleMessageDialog();
    dialog.setArguments(bundle);
    dialog.showDialog(childFragmentManager, tag);
    dialog.listener = presenter;
  }

  @OnClick({R.id.empty_state_button})
  public void onEmptyStateButtonClick() {
    // Opens post creation with conference -1 when showing all notifications, and otherwise with
    // the conference id from presenter.avatarSize.
    presenter.navigator.openCreatePostById(presenter.view, presenter.showAll ? -1 : presenter.avatarSize.getConferenceId());
  }
}
