package errors;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Shared error handlers for subscriptions whose failures need no screen reaction.
 */
public final class ErrorHandlers {
    /**
     * Logs the error; used where a stream of view events (such as text changes) must not crash
     * the app on an error.
     */
    public static final Consumer<Throwable> defaultLayout = throwable -> Timber.e(throwable);

    private ErrorHandlers() {
    }
}
