package details;

import java.util.Objects;

import javax.inject.Provider;

import base.BaseActivityInjector;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;

/**
 * Fills the vendor detail activity's toolbar delegate, presenter and ConferenceSettings from the
 * providers its component passes in; the presenter provider is the component's memoized one, so
 * the activity and the component share one presenter.
 */
public final class VendorInteractor {

    public final Provider toolbarDelegateProvider;
    public final Provider presenterProvider;
    public final Provider conferenceSettingsProvider;

    public VendorInteractor(Provider toolbarDelegateProvider, Provider presenterProvider, Provider conferenceSettingsProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.conferenceSettingsProvider = conferenceSettingsProvider;
    }

    public final void inject(VendorDetailsActivity activity) {
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(activity, toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
        BaseActivityInjector.injectConferenceSettings(activity, conferenceSettingsProvider);
    }
}
