/*
 * BaseService builds one instance per service and exposes it under several field names. Each
 * apply() wraps a Single so that network state is read at subscription time, not when the chain is
 * built.
 */
package app.data;

import android.net.NetworkInfo;

import com.calmetix.net.util.NoNetworkException;

import java.util.Objects;

/**
 * Observable counterpart of ServiceCallTransformer: it subscribes on Schedulers.io() and then fails
 * the subscription when the owning service has no connected network.
 */
public final class SubscribeOnTransformer implements io.reactivex.SingleTransformer {
    public final BaseService service;

    public SubscribeOnTransformer(BaseService baseService) {
        this.service = baseService;
    }

    @Override
    public final io.reactivex.SingleSource apply(io.reactivex.Single apiCall) {
        BaseService this_ = this.service;
        Objects.requireNonNull(this_);
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.Single observable = apiCall.subscribeOn(scheduler);
        io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> serviceCallback = disposable -> {
            // Read on every subscription, so a retry after the network comes back can pass; a null
            // active network counts as disconnected.
            NetworkInfo activeNetworkInfo = this_.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                // Thrown inside doOnSubscribe, so the Single terminates with this error instead of
                // a result.
                throw new NoNetworkException();
            }
        };
        return new io.reactivex.internal.operators.single.SingleDoOnSubscribe<>(observable, serviceCallback);
    }
}
