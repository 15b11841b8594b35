/*
 * Runs the search preview screen: a search box whose text, once the user stops typing, is sent to
 * the SearchPreviewPresenter, and a RecyclerView of SearchItem rows fed through a FastItemAdapter.
 * The presenter drives the screen through the SearchPreviewView methods here, switching the view
 * animator between the loading, content, error and empty frames and replacing single rows by
 * position. Results from the user, event and vendor detail screens come back through
 * onActivityResult and are written into the presenter's item lists, so the rows show the change.
 * createComponent builds the SearchPreviewComponent from the app component.
 */
package com.calmetix.ui.searchpreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import app.support2.AppUtils;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;
import com.calmetix.ui.widget.BetterViewAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.di.factory.AppComponent;
import app.injection2.ErrorOrStringFunction;
import app.text.KeyboardUtils;
import helpers.RxErrors;
import app.model.Event2;
import app.model.User;
import app.model.Vendor;
import modules.ContextModule;
import app.mvp.Component;
import app.mvp.MvpView.ViewState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.searchpreview.SearchPreviewView;

public class SearchPreviewActivity
        extends BaseActivity<SearchPreviewPresenter, Object>
        implements SearchPreviewView {

    @BindView(R.id.items) public RecyclerView mItems;
    @BindView(R.id.search_input) public EditText mSearchInput;
    @BindView(R.id.view_animator_search) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.error_message) public TextView mErrorMessage;
    @BindView(R.id.empty_state_text) public TextView mEmptyStateText;
    @BindView(R.id.empty_state_button) public Button mEmptyStateButton;
    @BindView(R.id.empty_state_image) public ImageView mEmptyStateImage;

    public final FastItemAdapter<SearchItem> adapter = new FastItemAdapter<>();

    /**
     * An empty result closes the screen; the clear icon reaches this method through the
     * presenter's view.
     */
    @Override public final void showEmpty() {
        finish();
    }

    @Override public final void setupViews(Bundle savedInstanceState) {
        mEmptyStateText.setText(R.string.no_results_found);
        mEmptyStateImage.setImageDrawable(new IconDrawable(this, FontAwesomeIcons.fa_search)
                .colorRes(R.color.dark_gray)
                .sizeRes(R.dimen.empty_state_text));
        mEmptyStateButton.setVisibility(View.GONE);

        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        mItems.setLayoutManager(layoutManager);
        mItems.setHasFixedSize(true);
        mItems.setAdapter(adapter);

        // skip(1) drops the first value the handle emits. The 400 ms debounce then sends a query
        // only once typing pauses, so typing "conf" quickly gives a single findInput("conf").
        // Values are delivered on the main thread, the stream ends with the activity's lifecycle,
        // and errors are only logged.
        AppUtils.createViewHandle(mSearchInput)
                .compose(lifecycleTransformer())
                .skip(1)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ErrorOrStringFunction.TO_STRING_ALT)
                .subscribe(query -> presenter.findInput((String) query), RxErrors.LOG);
    }

    /**
     * Any state other than these four throws, so each new ViewState value needs a case here.
     */
    @Override public final void setState(ViewState state) {
        switch (state) {
            case LOADING:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.items);
                break;
            case ERROR:
                mViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            case EMPTY:
                mViewAnimator.setDisplayedChildId(R.id.empty_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected state " + state);
        }
    }

    @OnClick(R.id.clear_icon)
    public void onClearIconClick() {
        presenter.view.showEmpty();
    }

    @OnEditorAction(R.id.search_input)
    public boolean onSearchInputClick(int actionId) {
        // Only the search key is consumed, and it just hides the keyboard, because queries are
        // already sent as the user types; other actions return false and are left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(this);
            return true;
        }

        return false;
    }

    /**
     * The null check stops a missing app component before it is stored in the builder, where
     * SearchPresenterProvider reads it later.
     */
    @Override public final Component createComponent(AppComponent appComponent) {
        SearchPreviewComponent.Builder builder = new SearchPreviewComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.appDependency = appComponent;
        builder.contextModule = new ContextModule();
        return new SearchPreviewComponent(builder);
    }

    @Override public final int getLayoutId() {
        return R.layout.activity_search_preview;
    }

    @Override public final void showMessage(SpannableStringBuilder message) {
        mErrorMessage.setText(message);
    }

    @Override public final void setItem(int position, SearchItem searchItem) {
        adapter.set(position, searchItem);
    }

    /**
     * Clears loading before the row is replaced, so the rebind shows the star again instead of the
     * progress bar.
     */
    @Override public final void updateItem(SearchItem searchItem, int position) {
        searchItem.loading = false;
        adapter.set(position, searchItem);
    }

    /**
     * The whole list is replaced, and then every row is rebound.
     */
    @Override public final void showItems(List<SearchItem> items) {
        adapter.set(items);
        adapter.notifyDataSetChanged();
    }

    @Override public final void resetToolbar(int position) {
        mToolbar.setBackgroundColor(Color.WHITE);
    }

    /**
     * Stores the flag before the row is replaced, so the rebind shows or hides the progress bar to
     * match it.
     */
    @Override public final void setItemFavorite(SearchItem searchItem, boolean loading, int position) {
        searchItem.loading = loading;
        adapter.set(position, searchItem);
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 with result 100 is a user coming back from the konnection dialog.
        if (requestCode == 100 && resultCode == 100) {
            SearchPreviewPresenter presenter = this.presenter;
            if (presenter.view != null) {
                // A missing EXTRA_USER_RESULT leaves both lists untouched.
                User updatedUser = data.getParcelableExtra(RequestKonnectionDialogActivity
                        .EXTRA_USER_RESULT);
                if (updatedUser != null && presenter.view != null) {
                    // try the search results first, then the fallback list
                    ArrayList items = presenter.items;
                    if (items == null) {
                        presenter.replaceUser(presenter.sectionItems, updatedUser);
                    } else if (!presenter.replaceUser(items, updatedUser)) {
                        presenter.replaceUser(presenter.sectionItems, updatedUser);
                    }
                }
            }
        } else if (requestCode == 200 && resultCode == 300) {
            SearchPreviewPresenter presenter = this.presenter;
            Event2 event = data.getParcelableExtra(ScheduleDetailActivity
                    .EXTRA_EVENT);
            if (event != null && presenter.view != null) {
                presenter.updateEvent(event);
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            SearchPreviewPresenter presenter = this.presenter;
            if (presenter.items != null) {
                Vendor vendor = data.getParcelableExtra(VendorDetailsActivity.EXTRA_VENDOR);
                int size = presenter.items.size();
                for (int i = 0; i < size; i++) {
                    SearchItem item = (SearchItem) presenter.items.get(i);
                    if (item.isVendor() && item.vendor.getId() == vendor.getId()) {
                        // The presenter is passed as the row's Callback, so the new row routes
                        // taps like the rows it replaces.
                        SearchItem updatedItem = new SearchItem(presenter.view.getViewContext(), vendor, presenter);
                        presenter.items.set(i, updatedItem);
                        presenter.view.setItem(i, updatedItem);
                        return;
                    }
                }
                return;
            }
        } else {
            // Only unmatched codes reach the base class; a matching request code paired with a
            // different result code also ends up here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Ends a stream when the activity reaches the matching lifecycle event (bindToLifecycle).
     */
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> lifecycleTransformer() {
        return bindToLifecycle();
    }
}
