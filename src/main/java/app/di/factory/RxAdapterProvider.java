package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;
import app.rx2.RxSchedulers;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Provides an Rx call adapter that subscribes its calls on the io scheduler, so blocking HTTP
 * calls run side by side.
 */
public final class RxAdapterProvider implements Provider {
  public final ContextModule2 module;

  public RxAdapterProvider(ContextModule2 module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ContextModule2 module = this.module;
  
    Objects.requireNonNull(module);

    // Calls made through this adapter are created with RxSchedulers.ioScheduler.
    return (RxJava2CallAdapterFactory)Objects.requireNonNull(RxJava2CallAdapterFactory.createWithScheduler(RxSchedulers.ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
