/*
 * Follows the same path as NotificationServiceProvider, but creates a PollService from a Retrofit
 * on ApiConstants.BASE_URL with the flag true.
 */
package app.di.factory;

import javax.inject.Provider;
import app.api.ApiConstants;
import app.api.RetrofitFactory;

import com.calmetix.net.service.PollService;

import java.util.Objects;

public final class PollServiceProvider implements Provider {
  public final ContextModule2 module;
  public final Provider<RetrofitFactory> retrofitProvider;

  public PollServiceProvider(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    ContextModule2 module = this.module;

    RetrofitFactory retrofit = this.retrofitProvider.get();
    // The module is only null-checked, after the factory is fetched, and plays no other part in
    // building the service.
    Objects.requireNonNull(module);

    return (PollService) Objects.requireNonNull(retrofit.createRetrofit(ApiConstants.BASE_URL, true).create(PollService.class), "Cannot return null from a non-@Nullable @Provides method");
  }
}
