package app.data;

import callbacks.ServiceCallback;

import java.util.Objects;

/**
 * Observable counterpart of ServiceCallTransformer: it subscribes on ye.a_2.b and then wraps the
 * stream with a ServiceCallback for the owning service.
 */
public final class SubscribeOnTransformer implements be.y_2 {
    public final BaseService service;

    public SubscribeOnTransformer(BaseService baseService) {
        this.service = baseService;
    }

    public final be.x a(be.u_2 apiCall) {
        BaseService this_ = this.service;
        Objects.requireNonNull(this_);
        be.t_2 scheduler = ye.a_2.b;
        be.u_2 observable = apiCall.l(scheduler);
        ServiceCallback serviceCallback = new ServiceCallback(this_, 8);
        return new pe.e_2<>(observable, serviceCallback);
    }
}
