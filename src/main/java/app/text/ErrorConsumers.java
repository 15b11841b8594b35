package app.text;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumers for subscriptions whose failures need no handling on screen.
 */
public final class ErrorConsumers {

    /**
     * Logs the error, so a failed background refresh neither crashes the app nor shows anything.
     */
    public static final Consumer<Throwable> DEFAULT = Timber::e;

    private ErrorConsumers() {
    }
}
