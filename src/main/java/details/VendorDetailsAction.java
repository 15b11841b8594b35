package details;

import io.reactivex.functions.Consumer;

import com.calmetix.R;

import timber.log.Timber;

/**
 * Takes the failure of a like or unlike request on the vendor detail screen: the vendor keeps its
 * like state, the button comes back in place of the spinner and a toast says it went wrong. The
 * kind names the caller's request (0: the like button).
 */
public final class VendorDetailsAction implements Consumer<Throwable> {

    public final VendorDetailsPresenter presenter;
    public final int kind;

    public VendorDetailsAction(VendorDetailsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Timber.w(throwable, "Vendor like request failed");
        VendorDetailsPresenter presenter = this.presenter;
        VendorDetailsView view = presenter.view;
        if (view != null) {
            view.showLikeLoading(false);
            view.setLikeActivated(presenter.vendor.isLiked());
            view.showToast(presenter.resources.getString(R.string.something_went_wrong));
        }
    }
}
