/*
 * Screen listing one collection's posts and acting as the presenter's view: the presenter pushes
 * rows, view states, loading and error footers and per-row refreshes through the CollectionView
 * methods. Rows live in a FastItemAdapter wrapped by a footer adapter whose first entry is the
 * progress or error row, and a scroll listener built on the wrapped adapter drives paging. The
 * intent extras are copied into the presenter in onUnbindViews, and the views must already be
 * bound when onInitialize wires the adapters and the refresh and navigation listeners.
 */
package com.calmetix.ui.collection;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.home.collectionitemactionsbottomsheetdialog.TorveNixBottomSheetDialogFragment;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.BetterViewAnimator;

import app.collection.ui.CollectionRefreshTask;
import app.collection.ui.CollectionView;
import app.collection.ui.ItemIdPredicate;
import app.collection.ui.ItemPredicate;
import app.di.factory.AppComponent;
import handlers.ClickHandler;
import app.model.Conversation;
import injection.ActivityInjector;
import app.mvp.Component;
import app.mvp.MvpView.ViewState;
import typeadapter.ClassNameUtils;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.google.common.collect.Iterables;
import app.di.accesscode.ActivityRunnable;
import app.text.KeyboardUtils;

import com.mikepenz.fastadapter.adapters.FooterAdapter;

import java.util.List;
import java.util.Objects;

public class CollectionActivity extends BaseActivity<CollectionPresenter, Object>
        implements CollectionView {

    public static final String COLLECTION_ID_EXTRA = ClassNameUtils.withSuffix(CollectionActivity.class, new StringBuilder(), ".collectionIdExtra");
    public static final String COLLECTION_TITLE_EXTRA = ClassNameUtils.withSuffix(CollectionActivity.class, new StringBuilder(), ".collectionTitleExtra");
    public static final String ACTIONS_BOTTOM_SHEET_TAG = ClassNameUtils.withSuffix(CollectionActivity.class, new StringBuilder(), ".actionsBottomSheetTag");
    public static final String TAG = CollectionActivity.class.getSimpleName();
    /**
     * The extra and request names other screens use.
     */
    public static final String EXTRA_COLLECTION_ID = COLLECTION_ID_EXTRA;
    /**
     * Request code of a collection item opened in the single post screen.
     */
    public static final int REQUEST_OPEN_ITEM = 102;
    /**
     * The same request code under the name the row click handlers pass when they open an item.
     */
    public static final int VIEW_MODE = REQUEST_OPEN_ITEM;
    /**
     * Holds the post rows; the RecyclerView sees it only through mWrappedAdapter, which
     * onInitialize sets on the list.
     */
    public final FastItemAdapter<CollectionAdapterItem> mItemAdapter = new FastItemAdapter<>();
    @BindView(R.id.collection_items) public RecyclerView mCollectionItems;
    @BindView(R.id.swipe) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.collection_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.error_message) public TextView mErrorMessage;
    public CollectionRefreshTask mScrollListener;
    /**
     * Footer around mItemAdapter; setLoading and showSubtitle put mLoadingItem at its position 0,
     * and clear() removes it.
     */
    public FooterAdapter<ProgressWithErrorItem> mWrappedAdapter;
    /**
     * Footer row shared by setLoading and showSubtitle; null until setLoading(true) first creates
     * it.
     */
    public ProgressWithErrorItem mLoadingItem;

    public static int PAGE_SIZE = 100;

    @Override public final void onUnbindViews() {
        // The collection id goes into presenter.page, or -1 if the extra holds no int, and the
        // title goes into presenter.searchQuery. Starting without the id extra throws at once
        // instead of loading a screen with nothing to show.
        if (getIntent().hasExtra(COLLECTION_ID_EXTRA)) {
            presenter.page = getIntent().getIntExtra(COLLECTION_ID_EXTRA, -1);
            presenter.searchQuery = getIntent().getStringExtra(COLLECTION_TITLE_EXTRA);
        } else {
            throw new IllegalArgumentException("Missing the collection ID to show its items.");
        }
    }

    @Override public final Component createComponent(AppComponent fragmentComponent) {
        CollectionComponent.Builder builder = new CollectionComponent.Builder();
        // Fails here, before the builder is filled, if no parent component is passed.
        Objects.requireNonNull(fragmentComponent);
        builder.parentComponent = fragmentComponent;
        builder.appModule = new ActivityInjector();
        return new CollectionComponent(builder);
    }

    @Override public final int getLayoutId() { return R.layout.activity_collection; }

    @Override public final void onInitialize(Bundle savedInstanceState) {
        KeyboardUtils.setRefreshColors(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(presenter);

        // The item adapter is wrapped before the footer adapter is set on the list, and the scroll
        // listener is built on that same wrapped adapter.
        mWrappedAdapter = new FooterAdapter<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCollectionItems.setLayoutManager(layoutManager);
        mWrappedAdapter.wrap(mItemAdapter);
        mCollectionItems.setAdapter(mWrappedAdapter);
        mScrollListener = new CollectionRefreshTask(this, mWrappedAdapter);
        mCollectionItems.addOnScrollListener(mScrollListener);
        toolbarDelegate.setNavigationListener(new ClickHandler(this, 1));
    }

    @Override public final void onDestroy() {
        // Detaches the paging listener before teardown so scrolling no longer calls back into this
        // activity.
        mCollectionItems.removeOnScrollListener(mScrollListener);
        super.onDestroy();
    }

    @Override public final void showItems(List<CollectionAdapterItem> items) {
        // Replaces every row; appendItems adds later pages to the end instead.
        mItemAdapter.set(items);
    }

    @Override public final void setLoading(boolean active) {
        if (active) {
            // If the footer already holds mLoadingItem, for example as an error row after
            // showSubtitle, it is switched back to loading and re-set in place. Otherwise a new
            // row is made and the follow-up work is posted to the list's message queue, so it runs
            // later on the main thread rather than inside this call.
            if (mWrappedAdapter.getAdapterItemCount() > 0 && mWrappedAdapter.getAdapterItem(0).equals(mLoadingItem)) {
                mLoadingItem.loading = true;
                mWrappedAdapter.set(0, mLoadingItem);
            } else {
                mLoadingItem = new ProgressWithErrorItem(presenter);
                mCollectionItems.post(new ActivityRunnable(this, 1));
            }
        } else {
            // Turning loading off removes every footer row, including an error row.
            mWrappedAdapter.clear();
        }
    }

    @Override public final void showMessageRes(int stringRes) {
        // Finds the first row ItemIdPredicate accepts for the given value and rebinds it with
        // payload 3, which in CollectionAdapterItem.bindView only re-enables the share text. No
        // match (-1) does nothing.
        final int position = Iterables.indexOf(mItemAdapter.getAdapterItems(), new ItemIdPredicate(stringRes));
        if (position >= 0) {
            mItemAdapter.notifyAdapterItemRangeChanged(position, 1, 3);
        }
    }

    @Override public final void showItemMenu(final Conversation value) {
        final Bundle args = new Bundle();
        args.putParcelable(TorveNixBottomSheetDialogFragment.COLLECTION_ITEM_ARG, value);
        FragmentManager fragmentManager = getSupportFragmentManager();
        TorveNixBottomSheetDialogFragment fragment = new TorveNixBottomSheetDialogFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, ACTIONS_BOTTOM_SHEET_TAG);
    }

    /**
     * Rows are found by the post's priority, which is also what CollectionAdapterItem.getIdentifier()
     * returns. The row keeps its place and only its post is swapped.
     */
    @Override public final void showItemRemoved(final Conversation value) {
        // Payload 1 makes bindView run its cases 1, 2 and 3 in turn: like count and button,
        // comment count, then share text. A post whose priority matches no row is ignored.
        CollectionAdapterItem item = (CollectionAdapterItem) Iterables.find(mItemAdapter.getAdapterItems(),
                new ItemPredicate(value.getPriority(), 0), null);
        final int position = item == null ? -1 : mItemAdapter.getPosition(item);
        if (position >= 0) {
            mItemAdapter.getAdapterItem(position).setPost(value);
            // Notify the item that the underlying data has changed
            mItemAdapter.notifyItemChanged(position, 1);
        }
    }

    @Override public final void setListener(ViewState state) {
        // Each state shows one child of the animator by id; a state not listed throws.
        switch (state) {
            case LOADING:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.collection_items);
                break;
            case ERROR:
                mViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            case EMPTY:
                mViewAnimator.setDisplayedChildId(R.id.empty_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + state);
        }
    }

    @Override public final void showDialog(String title, String message, String button) {
        // The button only closes the dialog, since no click listener is set.
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }

    @Override public final void appendItems(List<CollectionAdapterItem> items) {
        mItemAdapter.add(items);
    }

    @Override public final void showSubtitle(SpannableStringBuilder message) {
        // Turns the footer row into an error row that shows message. It needs setLoading(true) to
        // have created mLoadingItem first, and it overwrites footer position 0.
        mLoadingItem.loading = false;
        mLoadingItem.errorText = message;
        mWrappedAdapter.set(0, mLoadingItem);
    }

    @Override public final void showTitle(SpannableStringBuilder title) {
        mErrorMessage.setText(title);
    }

    @Override public final void showEmptyState() {
        // Only the paging counter is reset here; the empty frame itself is shown through
        // setListener(EMPTY).
        mScrollListener.resetPageCount();
    }

    @Override public final void showError(String message) {
        // The message is shown as the toolbar title.
        mToolbar.setTitle(message);
    }

    @Override public final void hideLoading() {
        // Stops the swipe-to-refresh spinner; the footer row is handled separately by setLoading.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
