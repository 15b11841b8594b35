package operators;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.CancellationException;

/**
 * Emits the device's current Firebase messaging token (T is String), asked of FirebaseMessaging
 * only when subscribed, so every subscription fetches it afresh. UserSession.loadUser flat-maps it
 * through TokenMapper when no token is saved yet; a null token is handed on as is, for TokenMapper
 * to reject.
 */
public final class DeferredObservable<T> extends Single<T> {

    @Override
    protected void subscribeActual(final SingleObserver<? super T> observer) {
        final Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // Nothing is delivered once the subscriber has gone away.
            if (disposable.isDisposed()) {
                return;
            }
            if (task.isSuccessful()) {
                observer.onSuccess((T) task.getResult());
            } else if (task.getException() != null) {
                observer.onError(task.getException());
            } else {
                // A cancelled task carries no exception.
                observer.onError(new CancellationException("Firebase token request was cancelled"));
            }
        });
    }
}
