package app.data;

import app.dispatch.EventDispatcher;

import java.util.Objects;

/**
 * Wraps a completable-style call so it is subscribed on the Schedulers.io() scheduler and its events are
 * routed through an EventDispatcher bound to the owning service.
 */
public final class ServiceCallTransformer implements io.reactivex.CompletableTransformer {
    public final BaseService service;

    public ServiceCallTransformer(BaseService baseService) {
        this.service = baseService;
    }

    @Override
    public final io.reactivex.CompletableSource apply(io.reactivex.Completable apiCall) {
        BaseService this_ = this.service;
        Objects.requireNonNull(this_);
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        Objects.requireNonNull(apiCall);
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The scheduler has to be applied before the callbacks are attached, so the subscription
        // side effects run on that scheduler.
        io.reactivex.Completable scheduled = new io.reactivex.internal.operators.completable.CompletableSubscribeOn(apiCall, scheduler);
        EventDispatcher eventDispatcher = new EventDispatcher(this_, 5);
        // Only the dispatcher carries behaviour.
        return scheduled.doOnSubscribe(eventDispatcher);
    }
}
