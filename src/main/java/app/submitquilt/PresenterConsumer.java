package app.submitquilt;

import io.reactivex.functions.Consumer;

/**
 * Each edit of the year field clears its "cannot be empty" error.
 */
public final class PresenterConsumer implements Consumer<String> {

    public final SubmitQuiltPresenter presenter;
    public final int kind;

    public PresenterConsumer(SubmitQuiltPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(String year) {
        presenter.view.setYearError(null);
    }
}
