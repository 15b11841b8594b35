/*
 * Supplies the NotificationService. It asks the RetrofitFactory for a Retrofit on
 * ApiConstants.BASE_URL, and Retrofit generates the implementation of the interface.
 */
package app.di.factory;

import javax.inject.Provider;
import app.api.ApiConstants;
import app.api.RetrofitFactory;

import com.calmetix.net.service.NotificationService;

import java.util.Objects;

public final class NotificationServiceProvider implements Provider {
  public final ContextModule2 module;
  public final Provider<RetrofitFactory> retrofitProvider;

  public NotificationServiceProvider(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    ContextModule2 module = this.module;

    RetrofitFactory retrofit = this.retrofitProvider.get();
    Objects.requireNonNull(module);

    // Each get() calls createRetrofit again and creates a new service proxy. A null service fails
    // with NullPointerException carrying the @Provides message.
    return (NotificationService)Objects.requireNonNull(retrofit.createRetrofit(ApiConstants.BASE_URL, true).create(NotificationService.class), "Cannot return null from a non-@Nullable @Provides method");
  }
}
