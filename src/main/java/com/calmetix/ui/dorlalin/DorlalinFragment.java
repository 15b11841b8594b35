/*
 * Shows a list of konnection rows in a RecyclerView backed by a FastItemAdapter, and switches a
 * view animator between the list, loading, error and empty frames. newInstance stores the screen
 * kind and the user in the arguments, and onUnbindViews copies them onto the presenter before it
 * loads anything. The presenter then drives the screen through the DorlalinView callbacks: it can
 * replace the whole list, insert, update or remove rows, flag one row as loading, fill in the
 * empty state, and open yes/cancel dialogs that report back to the presenter. A changed result
 * from the requests screen (request code 100) makes the presenter reload the list.
 */
package com.calmetix.ui.dorlalin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.di.factory.AppComponent;
import app.dorlalin.inject.KonnectionIdPredicate;
import app.dorlalin.inject.DorlalinView;
import app.model.User;
import modules.KonnectionsModule;
import app.mvp.Component;
import app.mvp.MvpView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.FluentIterable;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.dorlalin.konnectionrequests.KonnectionRequestsActivity;
import com.calmetix.ui.util.ListDividerDecoration;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

public class DorlalinFragment extends BaseFragment<DorlalinPresenter, Object>
    implements DorlalinView {

  /**
   * Used for the decline dialog in showSubtitle, both as the FragmentManager tag and as the value
   * under SimpleMessageDialog.TAG_KEY.
   */
  public static final String DECLINE_KONNECTION_DIALOG_TAG =
      DorlalinFragment.class.getName() + ".declineKonnectionDialogTag";

  /**
   * Used the same two ways for the accept dialog opened by showError.
   */
  public static final String ACCEPT_KONNECTION_DIALOG_TAG =
      DorlalinFragment.class.getName() + ".acceptKonnectionDialogTag";

  /**
   * Argument key for the DorlalinScreen value; onUnbindViews throws IllegalArgumentException when
   * it is missing.
   */
  public static final String KONNECTION_SCREEN_KEY =
      DorlalinFragment.class.getName() + ".konnectionScreenKey";

  /**
   * Argument key for the shown User; when it is absent, Bundle returns null and presenter.user
   * stays null.
   */
  public static final String USER_KEY = DorlalinFragment.class.getName() + ".userKey";
  /**
   * The fragment's tag, as the other screens name theirs.
   */
  public static final String TAG = DorlalinFragment.class.getSimpleName();

  /**
   * Which list this instance shows; it is copied into presenter.listType.
   */
  public enum DorlalinScreen {
    PROFILE_SEE_ALL, MUTUAL, KONNECTION_REQUESTS
  }

  @BindView(R.id.dorlalin_view_animator) public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_message) public TextView mErrorMessage;
  @BindView(R.id.dorlalin) public RecyclerView mDorlalin;
  @BindView(R.id.avatar_circle) public CircleImageView mAvatarCircle;
  @BindView(R.id.empty_state_image) public ImageView mEmptyStateImage;
  @BindView(R.id.empty_state_text) public TextView mEmptyStateMessage;
  @BindView(R.id.empty_state_button) public Button mEmptyStateButton;

  /**
   * Created in setupViews, so it is null until then, and every adapter-based view callback needs
   * setupViews to have run first.
   */
  public FastItemAdapter<KonnectionItem> adapter;

  /**
   * Arguments are used here instead of constructor parameters because Android restores a
   * fragment's arguments when it recreates the fragment.
   */
  public static DorlalinFragment newInstance(DorlalinScreen konnectionScreen, User user) {
    Bundle args = new Bundle();
    DorlalinFragment fragment = new DorlalinFragment();
    args.putSerializable(KONNECTION_SCREEN_KEY, konnectionScreen);
    args.putParcelable(USER_KEY, user);
    fragment.setArguments(args);

    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_dorlalin;
  }

  /**
   * Builds the screen's component from the app component plus a new KonnectionsModule; despite the
   * annotation, a null appComponent fails at requireNonNull with a NullPointerException.
   */
  @Override public Component createComponent(@NonNull final AppComponent appComponent) {
    DorlalinComponent.DorlalinComponentBuilder builder =
        new DorlalinComponent.DorlalinComponentBuilder();
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.appModule = new KonnectionsModule();
    return new DorlalinComponent(builder);
  }

  /**
   * Moves the arguments onto the presenter. A fragment created without any arguments fails on the
   * null bundle, and one without the screen key throws; a missing user key only leaves the user
   * null.
   */
  @Override public void onUnbindViews() {
    Bundle arguments = getArguments();
    if (!arguments.containsKey(KONNECTION_SCREEN_KEY)) {
      throw new IllegalArgumentException("Missing argument, need to know the Konnection screen");
    }
    DorlalinScreen konnectionScreen = (DorlalinScreen) getArguments().getSerializable(KONNECTION_SCREEN_KEY);
    User user = (User) getArguments().getParcelable(USER_KEY);
    presenter.listType = konnectionScreen;
    presenter.user = user;
  }

  @Override public void setupViews(@Nullable Bundle savedInstanceState) {
    // The list is laid out vertically, with a divider drawn between rows.
    mDorlalin.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    mDorlalin.addItemDecoration(
            new ListDividerDecoration(requireActivity(), R.drawable.divider));
    adapter = new FastItemAdapter<KonnectionItem>();
    mDorlalin.setAdapter(adapter);
  }

  /**
   * Maps ViewState by ordinal: 0 shows the list, 1 loading, 2 error and 3 empty. Reordering the
   * enum constants changes which frame each state shows, and any ordinal above 3 throws.
   */
  @Override public void setViewState(MvpView.ViewState state) {
    switch (state.ordinal()) {
      case 0:
        mViewAnimator.setDisplayedChildId(R.id.dorlalin);
        break;
      case 1:
        mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        break;
      case 2:
        mViewAnimator.setDisplayedChildId(R.id.error_frame);
        break;
      case 3:
        mViewAnimator.setDisplayedChildId(R.id.empty_frame);
        break;
      default:
        throw new IllegalArgumentException("Unexpected view state " + state);
    }
  }

  /**
   * Opens a cancelable yes/cancel dialog whose text is the accept_konnection_from string formatted
   * with message. The dialog is tagged ACCEPT_KONNECTION_DIALOG_TAG and its listener is the
   * presenter.
   */
  @Override public void showError(String message) {
    Bundle args = new Bundle();
    String text = getActivity().getString(R.string.accept_konnection_from, message);
    args.putString(SimpleMessageDialog.MESSAGE_KEY, text);
    args.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_KEY, android.R.string.cancel);
    args.putInt(SimpleMessageDialog.POSITIVE_BUTTON_KEY, android.R.string.yes);
    args.putBoolean(SimpleMessageDialog.CANCELABLE_KEY, true);
    FragmentManager childFragmentManager = getChildFragmentManager();
    args.putString(SimpleMessageDialog.TAG_KEY, ACCEPT_KONNECTION_DIALOG_TAG);
    SimpleMessageDialog dialog = new SimpleMessageDialog();
    dialog.setArguments(args);
    dialog.showDialog(childFragmentManager, ACCEPT_KONNECTION_DIALOG_TAG);
    dialog.listener = presenter;
  }

  /**
   * Mirrors showError for declining: the text comes from decline_konnection_from and the tag is
   * DECLINE_KONNECTION_DIALOG_TAG.
   */
  @Override public void showSubtitle(String message) {
    Bundle args = new Bundle();
    String text = getActivity().getString(R.string.decline_konnection_from, message);
    args.putString(SimpleMessageDialog.MESSAGE_KEY, text);
    args.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_KEY, android.R.string.cancel);
    args.putInt(SimpleMessageDialog.POSITIVE_BUTTON_KEY, android.R.string.yes);
    args.putBoolean(SimpleMessageDialog.CANCELABLE_KEY, true);
    FragmentManager childFragmentManager = getChildFragmentManager();
    args.putString(SimpleMessageDialog.TAG_KEY, DECLINE_KONNECTION_DIALOG_TAG);
    SimpleMessageDialog dialog = new SimpleMessageDialog();
    dialog.setArguments(args);
    dialog.showDialog(childFragmentManager, DECLINE_KONNECTION_DIALOG_TAG);
    dialog.listener = presenter;
  }

  /**
   * Inserts at index 3 only when the adapter already holds more than three rows. With 5 rows, the
   * item becomes row 3 and the old row 3 moves to 4; with 3 or fewer rows, the item is dropped.
   */
  @Override public void showKonnectionItem(KonnectionItem item) {
    if (3 < adapter.getAdapterItemCount()) {
      adapter.add(3, item);
    }
  }

  /**
   * Removes the row at adapter position count, so count must be a valid position in the current
   * list.
   */
  @Override public void setCount(int count) {
    adapter.remove(count);
  }

  /**
   * Sets the label of the empty-state button.
   */
  @Override public void showTitle(String emptyButtonTitle) {
    mEmptyStateButton.setText(emptyButtonTitle);
  }

  /**
   * Replaces all rows at once.
   */
  @Override public void showDorlalin(List<KonnectionItem> konnectionList) {
    adapter.setNewList(konnectionList);
  }

  /**
   * Finds the first row whose konnection id matches and flips its loading flag. notifyItemChanged
   * then rebinds that row, so bindView swaps the accept/decline buttons for the progress bar or
   * back. When no row matches, nothing happens.
   */
  @Override public void setLoading(boolean loading, int konnectionId) {
    KonnectionItem item = (KonnectionItem) FluentIterable.from(adapter.getAdapterItems())
        .firstMatch(new KonnectionIdPredicate(konnectionId))
        .orNull();
    if (item != null) {
      item.loading = loading;
      adapter.notifyItemChanged(adapter.getPosition(item));
    }
  }

  @Override public void setEmptyIcon(Drawable emptyIcon) {
    mEmptyStateImage.setImageDrawable(emptyIcon);
  }

  @Override public void showEmptyMessage(String emptyMessage) {
    mEmptyStateMessage.setText(emptyMessage);
  }

  @Override public void showMessage(final SpannableStringBuilder emptyMessage) {
    mErrorMessage.setText(emptyMessage);
  }

  /**
   * The flag only controls whether the empty-state button is shown (true) or removed from the
   * layout (false).
   */
  @Override public void setRefreshing(boolean isUserZumer) {
    mEmptyStateButton.setVisibility(isUserZumer ? View.VISIBLE : View.GONE);
  }

  /**
   * Position indexes the adapter's current rows; insertItem shifts later rows down, while
   * updateKonnectionItem replaces the row in place.
   */
  @Override public void insertItem(int position, KonnectionItem item) {
    adapter.add(position, item);
  }

  @Override public void updateKonnectionItem(int position, KonnectionItem item) {
    adapter.set(position, item);
  }

  /**
   * Reloads only for request code 100 with RESULT_OK and EXTRA_REQUESTS_CHANGE set to true. An OK
   * result is expected to carry a data intent, which is read without a null check.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 100
        && resultCode == Activity.RESULT_OK) {
      boolean requestsChanged =
          data.getBooleanExtra(KonnectionRequestsActivity.EXTRA_REQUESTS_CHANGE, false);
      if (requestsChanged) {
        presenter.loadDorlalin();
      }
    }
  }

  /**
   * When the shown user is the logged-in user (same id as config.getUserId()), the presenter's
   * helper starts the connecting flow. Otherwise, including when the user is null, the host gets
   * the click.
   */
  @OnClick(R.id.empty_state_button) public void onEmptyStateButtonClick() {
    DorlalinPresenter presenter = this.presenter;
    User user = presenter.user;
    if (user != null && user.getId() == presenter.config.getUserId()) {
      presenter.helper.startConnecting(presenter.view);
    } else {
      presenter.host.onCalraroClick();
    }
  }
}
