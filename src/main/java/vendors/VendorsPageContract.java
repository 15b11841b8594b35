package vendors;

import android.text.SpannableStringBuilder;

import java.util.List;

import app.model.Vendor;
import app.mvp.MvpView;
import app.mvp.MvpView2;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter;

/**
 * View contract of the vendors page, driven by VendorsPagePresenter and its callbacks: the page's
 * state (list, loading, error), the vendor rows, the paging footer and the refresh spinner.
 */
public interface VendorsPageContract extends MvpView2<VendorsPagePresenter, Object> {

    void setViewState(MvpView.ViewState viewState);

    /** Same as setViewState; the presenter's name for it. */
    void showState(MvpView.ViewState viewState);

    /** Appends a loaded page of vendors to the rows shown and ends the refresh spinner. */
    void showVendors(List<Vendor> vendors);

    void setVendors(List<Vendor> vendors);

    /** Appends a further page of vendors. */
    void addVendors(List<Vendor> vendors);

    void clearList();

    void updateVendor(int position, Vendor vendor);

    void setProgressVisible(boolean visible);

    void showError(SpannableStringBuilder message);

    void showMessage(SpannableStringBuilder message);

    void hideProgress();

    void setRefreshing(boolean refreshing);

    /** Starts paging from the first page again. */
    void reset();

    /** A load has ended: the refresh spinner stops (app.mapping.CallbackDispatcher kind 11). */
    default void stopLoading() {
        setRefreshing(false);
    }
}
