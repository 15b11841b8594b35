package app.vendor;

import app.submitquilt.SubmitQuiltPresenter;

import io.reactivex.functions.Consumer;

/**
 * Each edit of the quilt description clears its "cannot be empty" error.
 */
public final class VendorDetailsAction implements Consumer<String> {

    public final SubmitQuiltPresenter presenter;
    public final int kind;

    public VendorDetailsAction(SubmitQuiltPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(String description) {
        presenter.view.setDescriptionError(null);
    }
}
