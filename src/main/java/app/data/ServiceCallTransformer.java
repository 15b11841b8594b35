package app.data;

import dispatch.EventDispatcher;

import java.util.Objects;

/**
 * Wraps a completable-style call so it is subscribed on the ye.a_2.b scheduler and its events are
 * routed through an EventDispatcher bound to the owning service.
 */
public final class ServiceCallTransformer implements be.e_2 {
    public final BaseService service;

    public ServiceCallTransformer(BaseService baseService) {
        this.service = baseService;
    }

    public final be.d_2 a(be.b_2 apiCall) {
        BaseService this_ = this.service;
        Objects.requireNonNull(this_);
        be.t_2 scheduler = ye.a_2.b;
        Objects.requireNonNull(apiCall);
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The scheduler has to be applied before the callbacks are attached, so the subscription
        // side effects run on that scheduler.
        be.b_2 scheduled = new ke.g_2(apiCall, scheduler);
        EventDispatcher eventDispatcher = new EventDispatcher(this_, 5);
        he.a_2.o_2 emptyConsumer = he.a_2.d;
        he.a_2.n_2 firstAction = he.a_2.c;
        he.a_2.n_2 secondAction = he.a_2.c;
        // Only the dispatcher carries behaviour. The other three slots take the shared no-op
        // consumer and actions from he.a_2.
        return scheduled.e(eventDispatcher, emptyConsumer, firstAction, secondAction);
    }
}
