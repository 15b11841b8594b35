package com.calmetix.ui.dialog.rateappdialog;

import io.reactivex.functions.Consumer;

/**
 * Enables the Next button once the user picks a rating; until then there is nothing to submit.
 */
public final class RatingChangedConsumer implements Consumer<Float> {

    public final RateAppDialogFragment fragment;

    public RatingChangedConsumer(RateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Float rating) {
        fragment.presenter.view.enableNextButton();
    }
}
