/*
 * Shows the vendor list for one presenter. Vendor rows sit in vendorSection, which is wrapped by a
 * footer adapter holding a single progress-or-error row, and a PagingListener watches scrolling on
 * that same adapter. The presenter drives the view through the contract methods, and it also
 * serves as the item listener, the refresh listener and the progress-row callback. setupViews must
 * run before those calls, since they use adapter, pagingListener and the bound views.
 * onActivityResult writes an edited vendor back into both the shown row and the presenter's
 * pagination list.
 */
package com.calmetix.ui.attendees.vendorspage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.common.collect.FluentIterable;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.util.ListDividerDecoration;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;
import com.calmetix.ui.widget.BetterViewAnimator;

import app.di.factory.AppComponent;
import com.mikepenz.fastadapter.adapters.FooterAdapter;
import app.text.KeyboardUtils;
import app.model.ResponseWindow;
import app.model.Vendor;
import module.ModuleProvider;
import app.mvp.Component;
import app.mvp.MvpView2;
import androidx.core.util.Pair;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import vendors.PagingListener;
import vendors.VendorsPageContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VendorsPageFragment extends BaseFragment<VendorsPagePresenter, Object> implements VendorsPageContract {
  /**
   * Index of the one footer row; the footer only ever holds the progress item.
   */
  public static final int DEFAULT_INDEX = 0;

  public final FastItemAdapter<VendorItem> vendorSection = new FastItemAdapter<>();
  @BindView(R.id.vendors) public RecyclerView mVendors;
  @BindView(R.id.vendors_view_animator) public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_message) public TextView mErrorMessage;
  @BindView(R.id.refresh_vendors) public SwipeRefreshLayout mRefreshLayout;

  public PagingListener pagingListener;

  /**
   * The current footer row; null until setProgressVisible(true) first creates it.
   */
  public ProgressWithErrorItem progressItem;
  public FooterAdapter<ProgressWithErrorItem> adapter;

  @Override
  public void onDestroyView() {
    // Detaches the listener added in setupViews so the view being torn down stops calling back
    // into it.
    mVendors.removeOnScrollListener(pagingListener);
    super.onDestroyView();
  }

  /**
   * Returns the resource id of the layout to be inflated.
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_vendors_page;
  }

  /**
   * Sets up relevant views in a desirable state.
   *
   * @param savedInstanceState the saved instance state bundle
   */
  @Override
  public void setupViews(Bundle savedInstanceState) {
    adapter = new FooterAdapter<>();

    mVendors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mVendors.addItemDecoration(
        new ListDividerDecoration(requireActivity(), R.drawable.divider));

    // Vendor rows and the footer row share one RecyclerView adapter, and the paging listener is
    // given that combined adapter.
    adapter.wrap(vendorSection);
    mVendors.setAdapter(adapter);

    pagingListener = new PagingListener(this, adapter);
    mVendors.addOnScrollListener(pagingListener);

    KeyboardUtils.setUpRefreshLayout(mRefreshLayout);
    // The presenter receives pull-to-refresh callbacks directly.
    mRefreshLayout.setOnRefreshListener(presenter);

  }

  @Override
  public Component createComponent(AppComponent appComponent) {
    VendorsPageComponent.Builder builder = new VendorsPageComponent.Builder();
    // Fails fast with NullPointerException before any provider captures a null component.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    // Both builder fields are read in VendorsPageComponent.initialize, so they are set before the
    // constructor call.
    builder.moduleProvider = new ModuleProvider();
    return new VendorsPageComponent(builder);
  }

  @Override
  public void addVendors(List<Vendor> vendors) {
    // Appends after the existing rows, while setVendors replaces them; each item reports clicks to
    // the presenter.
    vendorSection.add(FluentIterable.from(vendors)
        .transform(vendor -> new VendorItem(requireActivity(), vendor, presenter)).toList());
  }

  @Override public void setVendors(List<Vendor> vendors) {
    vendorSection.setNewList(FluentIterable.from(vendors)
        .transform(vendor -> new VendorItem(requireActivity(), vendor, presenter)).toList());
  }

  @Override
  public void setViewState(MvpView2.ViewState viewState) {
    // Switches on the declaration order of the view states.
    switch (viewState.ordinal()) {
      // Reordering the ViewState constants would change which frame each state shows; any ordinal
      // past 2 throws.
      case 0:
        mViewAnimator.setDisplayedChildId(R.id.vendors);
        break;
      case 1:
        mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        break;
      case 2:
        mViewAnimator.setDisplayedChildId(R.id.error_frame);
        break;
      default:
        throw new IllegalArgumentException("Unexpected view state " + viewState);
    }
  }

  @Override
  public void setProgressVisible(boolean show) {
    if (show) {
      // The && short-circuits, so equals is never reached on an empty footer. For example, the
      // first call finds 0 footer items and posts a new row. A later call with the old row still
      // at index 0 resets it to loading and sets it again so it is rebound.
      if (adapter.getAdapterItemCount() > DEFAULT_INDEX && adapter.getAdapterItem(DEFAULT_INDEX).equals(progressItem)) {
        progressItem.loading = true;
        adapter.set(DEFAULT_INDEX, progressItem);
      } else {
        progressItem = new ProgressWithErrorItem(presenter);
        // Posting defers the add to the view's message queue, so it runs after any scroll or
        // layout work in progress rather than during it.
        mVendors.post(() -> adapter.add(progressItem));
      }
    } else {
      // Removes the progress or error row; vendor rows are untouched.
      adapter.clear();
    }
  }

  @Override
  public void showError(SpannableStringBuilder message) {
    // Expects setProgressVisible(true) to have created progressItem and placed it at the footer
    // index; the row is set again so it redraws with the error text.
    progressItem.loading = false;
    progressItem.errorText = message;
    adapter.set(DEFAULT_INDEX, progressItem);
  }

  @Override
  public void hideProgress() {
    // Stops only the swipe spinner; the footer row stays as it is.
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showMessage(SpannableStringBuilder message) {
    mErrorMessage.setText(message);
  }

  @Override
  public void updateVendor(int pos, Vendor vendor) {
    // Positions at or past the row count are ignored, so an update for a row not yet shown changes
    // nothing.
    if (pos < vendorSection.getAdapterItemCount()) {
      vendorSection.set(pos, new VendorItem(requireActivity(), vendor, presenter));
    }
  }

  @Override public void reset() {
    pagingListener.reset();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Replace the edited vendor in the current page with the one returned by the details screen.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      Vendor updatedVendor = (Vendor) data.getParcelableExtra(VendorDetailsActivity.EXTRA_VENDOR);
      // Copies the presenter's vendor list and finds the first entry whose id matches the edited
      // vendor; its list index is used as the row position. For example, with ids 3, 7 and 9 and
      // an edited vendor 7, i is 1, so row 1 is rebuilt and the list becomes 3, 7′, 9.
      List<Vendor> vendors = new ArrayList<>(presenter.pagination.first);
      int size = vendors.size();
      for (int i = 0; i < size; i++) {
        if (updatedVendor.getId() == vendors.get(i).getId()) {
          presenter.view.updateVendor(i, updatedVendor);
          vendors.set(i, updatedVendor);
          break;
        }
      }
      ResponseWindow window = presenter.pagination.second;
      // The pair is rebuilt with the same window, so later pages continue from where they were;
      // with no id match the list is unchanged.
      presenter.pagination = new Pair<>(vendors, window);
    }
  }

  @Override public void showState(MvpView2.ViewState viewState) {
    setViewState(viewState);
  }

  /**
   * Shows a loaded page below the rows already listed (none after a refresh or on the first
   * load) and ends the refresh spinner the presenter started.
   */
  @Override public void showVendors(List<Vendor> vendors) {
    mRefreshLayout.setRefreshing(false);
    setViewState(MvpView2.ViewState.CONTENT);
    addVendors(vendors);
  }

  @Override public void clearList() {
    // Empties the rows and resets the paging listener together, so paging restarts along with the
    // list.
    vendorSection.clear();
    reset();
  }

  @Override public void setRefreshing(boolean refreshing) {
    mRefreshLayout.setRefreshing(refreshing);
  }
}
