package helpers;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Shared error handlers for Rx subscriptions.
 */
public final class RxErrors {
    /**
     * Logs the error and goes on; for streams whose failure needs no reaction on screen.
     */
    public static final Consumer<Throwable> LOG = Timber::e;

    private RxErrors() {
    }
}
