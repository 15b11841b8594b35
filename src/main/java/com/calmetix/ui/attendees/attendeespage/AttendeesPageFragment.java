/*
 * Shows a swipe-refreshable list of users and switches between loading, empty, error and content
 * frames when the presenter tells it to. The factory methods store a ViewType and ids in the
 * arguments bundle, and onUnbindViews copies them into the presenter fields that decide what is
 * loaded. setupViews wraps the row adapter in a footer adapter, so a single progress or error row
 * can trail the list, and registers an AttendeesReloadTask scroll listener whose page count
 * reset() clears. Rows are built from User lists by AttendeesItemFactory: showAttendees replaces
 * them all and appendAttendees adds to them. setEmptyVisible shows or removes the footer row, and
 * showMessage turns it into an error.
 */
package com.calmetix.ui.attendees.attendeespage;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listeners.AttendeeFilter;
import app.ui.listeners.AttendeesItemFactory;
import app.ui.listeners.AttendeesPageView;
import app.ui.listeners.AttendeesReloadTask;

import butterknife.BindView;
import butterknife.OnClick;


import com.google.common.collect.Iterables;

import com.google.common.collect.FluentIterable;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;
import com.calmetix.ui.util.ListDividerDecoration;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.BetterViewAnimator;

import app.di.factory.AppComponent;
import events.EventsModule;
import app.text.KeyboardUtils;
import timber.log.Timber;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.model.User;
import app.mvp.Component;
import app.mvp.MvpView2;
import com.mikepenz.fastadapter.adapters.FooterAdapter;

import java.util.List;
import java.util.Objects;

/**
 * AttendeesPageFragment displays a RecyclerView with a row for each attendee,
 * liker or konnection of a user.
 */
public class AttendeesPageFragment extends BaseFragment<AttendeesPagePresenter, Object>
        implements AttendeesPageView {

    /**
     * Keys into the arguments bundle, each prefixed with the class name so they cannot clash with
     * other keys in the same bundle.
     */
    public static final String VIEW_ARGS_KEY = AttendeesPageFragment.class.getName() + ".viewArgs";
    public static final String USER_ID_ARGS_KEY = AttendeesPageFragment.class.getName() + ".userIdArgs";
    public static final String FEED_ITEM_ID_ARGS_KEY = AttendeesPageFragment.class.getName() + ".feedItemIdArgs";
    public static final String CONFERENCE_ID_ARGS_KEY = AttendeesPageFragment.class.getName() + ".conferenceIdArgs";
    public static final String COLLECTION_ID_ARGS_KEY = AttendeesPageFragment.class.getName() + ".collectionIdArgs";
    public static final String COLLECTION_ITEM_ID_ARGS_KEY = AttendeesPageFragment.class.getName() + ".collectionItemIdArgs";
    /**
     * The same argument keys under the names the likes screen's presenter uses: the likes pair is
     * a feed item id and its conference id, the attendee pair a collection id and a collection
     * item id.
     */
    public static final String ARG_VIEW_TYPE = VIEW_ARGS_KEY;
    public static final String ARG_LIKES_COUNT = FEED_ITEM_ID_ARGS_KEY;
    public static final String ARG_LIKES_OFFSET = CONFERENCE_ID_ARGS_KEY;
    public static final String ARG_ATTENDEE_COUNT = COLLECTION_ID_ARGS_KEY;
    public static final String ARG_ATTENDEE_OFFSET = COLLECTION_ITEM_ID_ARGS_KEY;

    /**
     * Created with the fragment and final, so it lives as long as the fragment instance rather
     * than its view; the RecyclerView reaches it only through mProgressAdapter.
     */
    public final FastItemAdapter<AttendeesItem> mAttendeesAdapter = new FastItemAdapter<>();
    /**
     * The bound views are filled by AttendeesPageFragment_ViewBinding and nulled on unbind, so
     * they are usable only between those two points.
     */
    @BindView(R.id.attendees) public RecyclerView mAttendees;
    @BindView(R.id.attendees_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.error_message) public TextView mErrorMessage;
    @BindView(R.id.refresh_attendees) public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_state_text) public TextView mNoDorlalinMessage;
    @BindView(R.id.empty_state_button) public Button mEmptyStateButton;
    @BindView(R.id.empty_state_image) public ImageView mEmptyStateImage;

    /**
     * The bundle setupViews received, kept so appendAttendees can restore the adapter's state
     * after rows arrive; it is null on a fresh start.
     */
    public Bundle savedState;

    /**
     * Its index 0 is the trailing progress or error row that setEmptyVisible and showMessage
     * manage.
     */
    public FooterAdapter<ProgressWithErrorItem> mProgressAdapter;
    public AttendeesReloadTask mLoadMoreListener;
    /**
     * Null until the first setEmptyVisible(true); showMessage dereferences it, so it must not run
     * before that.
     */
    public ProgressWithErrorItem mProgressItem;

    @NonNull
    public static AttendeesPageFragment newInstance() {
        // Only the view type is stored, so onUnbindViews finds none of the id keys and leaves the
        // presenter's ids unchanged.
        AttendeesPageFragment fragment = new AttendeesPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_ARGS_KEY, ViewType.ATTENDEES);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the dorlalin list of one user; the id is later read back from USER_ID_ARGS_KEY by
     * onUnbindViews.
     */
    @NonNull
    public static AttendeesPageFragment newDorlalinCountInstance(int userId) {
        AttendeesPageFragment fragment = new AttendeesPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_ARGS_KEY, ViewType.DORLALIN_COUNT);
        // No feed item key is stored, so onUnbindViews takes its USER_ID branch; for example,
        // userId 42 becomes presenter.mUserId 42.
        args.putInt(USER_ID_ARGS_KEY, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dorlalin list of one user, under the name the profile tabs use.
     */
    @NonNull
    public static AttendeesPageFragment newInstance(int userId) {
        return newDorlalinCountInstance(userId);
    }

    @Override
    public final Component createComponent(@NonNull AppComponent appComponent) {
        // requireNonNull throws NullPointerException on a null app component; each fragment gets a
        // new EventsModule, and the provider factories read builder.appComponent.
        AttendeesPageComponent.Builder builder = new AttendeesPageComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.eventsModule = new EventsModule();
        return new AttendeesPageComponent(builder);
    }

    @Override
    public final void setupViews(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        mProgressAdapter = new FooterAdapter<>();

        mAttendees.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAttendees.addItemDecoration(new ListDividerDecoration(requireActivity(), R.drawable.divider));

        // The progress adapter hosts the attendees adapter.
        mProgressAdapter.wrap(mAttendeesAdapter);
        // The RecyclerView gets the wrapper rather than the row adapter, which is what places the
        // footer row after every attendee row.
        mAttendees.setAdapter(mProgressAdapter);

        // The same progress adapter is handed to the scroll listener; onDestroyView removes this
        // listener again.
        mLoadMoreListener = new AttendeesReloadTask(this, mProgressAdapter);
        mAttendees.addOnScrollListener(mLoadMoreListener);
        KeyboardUtils.setRefreshColors(mRefreshLayout);
        // The presenter itself handles the swipe: its onRefresh resets paging and reloads from
        // page 1.
        mRefreshLayout.setOnRefreshListener(presenter);
    }

    @OnClick(R.id.empty_state_button)
    public void onEmptyStateButtonClick() {
        // mView is the View2 bound in the presenter's bindActivity; when none is bound, the tap is
        // only logged.
        AttendeesPagePresenter.View2 listener = presenter.mView;
        if (listener != null) {
            listener.onCalraroClick();
        } else {
            Timber.d("Taps Calraro with user click but no interactor is set!");
        }
    }

    @Override
    public final void setAdapterListener(MvpView2.ViewState state) {
        // Each state selects one child of the view animator. Because this is a switch on an enum,
        // a null state throws NullPointerException, and any other value throws
        // IllegalArgumentException.
        switch (state) {
            case EMPTY:
                mViewAnimator.setDisplayedChildId(R.id.empty_frame);
                break;
            case ERROR:
                mViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            case LOADING:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.attendees);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + state);
        }
    }

    @Override
    public final void onUnbindViews() {
        // The view type is always copied, then at most one id group in priority order: feed item,
        // then user, then collection item. A feed item id goes into mUserId, and
        // loadDorlalinPage's mUserId > 0 test then picks the feed likers request.
        if (getArguments() != null) {
            presenter.mViewType = (ViewType) getArguments().getSerializable(VIEW_ARGS_KEY);

            if (getArguments().containsKey(FEED_ITEM_ID_ARGS_KEY)) {
                int feedItemId = getArguments().getInt(FEED_ITEM_ID_ARGS_KEY, -1);
                int conferenceId = getArguments().getInt(CONFERENCE_ID_ARGS_KEY, -1);
                presenter.mUserId = feedItemId;
                presenter.mConferenceId = conferenceId;
            } else if (getArguments().containsKey(USER_ID_ARGS_KEY)) {
                presenter.mUserId = getArguments().getInt(USER_ID_ARGS_KEY);
            } else if (getArguments().containsKey(COLLECTION_ITEM_ID_ARGS_KEY)) {
                int collectionId = getArguments().getInt(COLLECTION_ID_ARGS_KEY, -1);
                int collectionItemId = getArguments().getInt(COLLECTION_ITEM_ID_ARGS_KEY, -1);
                presenter.mCollectionId = collectionId;
                presenter.mCollectionItemId = collectionItemId;
            }
        }
    }

    @Override
    public final void showLoading() {
        // Only hides the empty-state button; the presenter calls this for an empty result.
        mEmptyStateButton.setVisibility(View.GONE);
    }

    @Override
    public final void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnabled(enabled);
    }

    @Override
    public final void showAttendees(@NonNull List<User> users, int currentUserId, boolean chatEnabled) {
        // FluentIterable.transform is lazy; toList applies the factory once per user. Every row
        // gets the same current user id and chat flag.
        FluentIterable<AttendeesItem> items = FluentIterable.from(users)
                .transform(new AttendeesItemFactory(this, currentUserId, chatEnabled));

        // setNewList replaces every row, whereas appendAttendees keeps the existing ones.
        mAttendeesAdapter.setNewList(items.toList());
    }

    @Override
    public final void appendAttendees(@NonNull List<User> users, int currentUserId, boolean chatEnabled) {
        FluentIterable<AttendeesItem> items = FluentIterable.from(users)
                .transform(new AttendeesItemFactory(this, currentUserId, chatEnabled));

        mAttendeesAdapter.add(items.toList());

        // savedState is set only in setupViews, so the same bundle is applied after every append.
        if (savedState != null) {
            mAttendeesAdapter.withSavedInstanceState(savedState);
        }
    }

    @Override
    public final void showAttendee(@NonNull User attendee, int currentUserId, boolean chatEnabled) {
        // Finds the first row matching the attendee's id; indexOf returns -1 when none matches, so
        // users who are not listed are ignored. The position is within mAttendeesAdapter, not the
        // wrapper.
        int position = Iterables.indexOf(mAttendeesAdapter.getAdapterItems(), new AttendeeFilter(attendee.getId(), 0));

        if (position >= 0) {
            mAttendeesAdapter.set(position, new AttendeesItem(requireActivity(), attendee, presenter, currentUserId));
        }
    }

    @Override
    public final void showMessage(SpannableStringBuilder message) {
        // Clears loading, sets the error text, then set(0, …) rebinds the footer row so the change
        // is drawn.
        mProgressItem.loading = false;
        mProgressItem.errorText = message;
        mProgressAdapter.set(0, mProgressItem);
    }

    @Override
    public final void showTitle(SpannableStringBuilder title) {
        // This is the error frame's text; handleError pairs it with the ERROR state.
        mErrorMessage.setText(title);
    }

    @Override
    public final void hideProgress() {
        // Stops only the swipe spinner; the displayed frame stays as it is.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void reset() {
        // Called from the presenter's onRefresh before it clears mPageResult.
        mLoadMoreListener.resetPageCount();
    }

    @Override
    public final void setEmptyVisible(boolean visible) {
        if (visible) {
            // If the footer already holds mProgressItem (for example after showMessage turned it
            // into an error), that row is reused and set back to loading. Otherwise a new row is
            // built and added.
            if (mProgressAdapter.getAdapterItemCount() > 0 && mProgressAdapter.getAdapterItem(0).equals(mProgressItem)) {
                mProgressItem.loading = true;
                mProgressAdapter.set(0, mProgressItem);
            } else {
                mProgressItem = new ProgressWithErrorItem(presenter);
                // The field is assigned at once, but the add is posted so that it runs after the
                // RecyclerView's current pass.
                mAttendees.post(() -> mProgressAdapter.add(mProgressItem));
            }
        } else {
            // The row is removed; after this the count is 0, so the next setEmptyVisible(true)
            // builds a new item.
            mProgressAdapter.clear();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only when both the request code and the result code equal 100; data is read only
        // in that case.
        if (requestCode == 100 && resultCode == 100) {
            // Refresh the row of the user a konnection was requested with.
            User user = data.getParcelableExtra(RequestKonnectionDialogActivity.EXTRA_USER_RESULT);
            // presenter.view is null once the view is detached, so no row is updated then.
            if (user != null && presenter.view != null) {
                presenter.view.showAttendee(user, presenter.mUserSession.getUserId(),
                        presenter.mFeatureFlags.isChatEnabled());
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        if (mAttendeesAdapter != null) {
            // This is the adapter state that appendAttendees later restores through savedState.
            mAttendeesAdapter.saveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_attendees_page;
    }

    @Override
    public final void onDestroyView() {
        // Removes the listener that setupViews added on this view.
        mAttendees.removeOnScrollListener(mLoadMoreListener);
        super.onDestroyView();
    }

    @Override
    public final void setBackground(Drawable asset) {
        // The presenter passes the people-outline drawable here when a result is empty.
        mEmptyStateImage.setImageDrawable(asset);
    }

    /**
     * Selects the presenter's loading path: ATTENDEES loads the attendee list, LIKES the feed
     * likers or collection item likes, and DORLALIN_COUNT the accepted dorlalin of mUserId. Enums
     * are Serializable, which putSerializable relies on.
     */
    public enum ViewType {
        ATTENDEES,
        LIKES,
        DORLALIN_COUNT;
    }
}
