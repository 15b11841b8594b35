package observables;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * Named by app.mapping.UiCallbackDispatcher (kind 5, the event search): a Single that delivers its
 * source's result or error unchanged, so the mapped search can be wrapped before its error is
 * turned into an empty result.
 */
public final class ResultObservable<T> extends Single<T> {
    public final SingleSource<T> source;

    public ResultObservable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
