package details;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

import app.features.AnalyticsTracker;
import app.features.VendorRepository;
import app.model.Vendor;
import app.mvp.Presenter;
import com.calmetix.ui.util.ActivityNavigator;

/**
 * Holds the vendor shown on the detail screen. The activity sets the vendor from its launch
 * intent and runs the clicks (email, phone, website, booth, like) against this presenter's
 * navigator and repository; the presenter renders the vendor when the view attaches.
 */
public final class VendorDetailsPresenter extends Presenter<VendorDetailsView> {

    public final ActivityNavigator navigator;
    public final VendorRepository vendorRepository;
    public final AnalyticsTracker analytics;

    /** Set by the activity from its launch intent before the view is attached. */
    public Vendor vendor;

    /** The running like or unlike request, if any. */
    public AtomicReference likeRequest;

    public VendorDetailsPresenter(ActivityNavigator navigator, VendorRepository vendorRepository, AnalyticsTracker analytics) {
        this.navigator = navigator;
        this.vendorRepository = vendorRepository;
        this.analytics = analytics;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        showVendor(vendor);
    }

    /**
     * Fills every row of the screen from the vendor; rows without a value are hidden, and the booth
     * row shows only for a vendor with a booth.
     */
    public final void showVendor(Vendor vendor) {
        VendorDetailsView view = this.view;
        if (view == null || vendor == null) {
            return;
        }
        view.showTitle(vendor.getName());
        if (TextUtils.isEmpty(vendor.getEmail())) {
            view.hideEmail();
        } else {
            view.showEmail(vendor.getEmail());
        }
        if (TextUtils.isEmpty(vendor.getPhone())) {
            view.hidePhone();
        } else {
            view.showPhone(vendor.getPhone());
        }
        if (TextUtils.isEmpty(vendor.getWebsite())) {
            view.hideWebsite();
        } else {
            view.showWebsite(vendor.getWebsite());
        }
        boolean hasBooth = !TextUtils.isEmpty(vendor.getLocation());
        view.setBoothVisible(hasBooth);
        if (hasBooth) {
            view.showBoothLocation(vendor.getLocation());
        }
        view.setLikeActivated(vendor.isLiked());
    }
}
