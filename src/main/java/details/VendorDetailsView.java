package details;

import android.os.Bundle;

import app.model.Vendor;
import app.mvp.MvpView2;

/**
 * View contract of the vendor detail screen, driven by VendorDetailsPresenter: one call per field,
 * a hide call for each optional contact row, and the like button's state.
 */
public interface VendorDetailsView extends MvpView2<VendorDetailsPresenter, Object> {

    /**
     * Sets the toolbar title and builds the booth marker icon; runs once when the screen is set
     * up, before showBoothLocation.
     */
    void setUpToolbarAndIcon(Bundle savedInstanceState);

    void showTitle(String title);

    void showEmail(String email);

    void hideEmail();

    void showPhone(String phone);

    void hidePhone();

    void showWebsite(String website);

    void hideWebsite();

    void setBoothVisible(boolean visible);

    void showBoothLocation(String location);

    void setLikeActivated(boolean activated);

    void showLikeLoading(boolean loading);

    /**
     * Finishes the screen, handing the vendor (with its current like state) back to the caller.
     */
    void returnResult(Vendor vendor);

    /** The like request's spinner, under the name the request callbacks use. */
    default void setLoading(boolean loading) {
        showLikeLoading(loading);
    }

    /** The like button's state, under the name the request callbacks use. */
    default void setFavorite(boolean favorite) {
        setLikeActivated(favorite);
    }

    /** A short message about the like request. */
    default void showMessage(String message) {
        showToast(message);
    }
}
