/*
 * Builds the news feed network service by asking the Retrofit factory for a client on the API base
 * URL and creating the NewsFeedService interface from it; the module is only checked for null.
 */
package app.di.factory;

import javax.inject.Provider;

import app.api.ApiConstants;
import app.api.RetrofitFactory;

import com.calmetix.net.service.NewsFeedService;

import java.util.Objects;

public final class NewsFeedServiceProvider implements Provider {
  public final ContextModule2 module;
  public final Provider<RetrofitFactory> retrofitProvider;

  public NewsFeedServiceProvider(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    ContextModule2 module = this.module;
    // The factory provider is asked on every get() call, so each call builds a new Retrofit client
    // and service unless that provider returns a shared instance.
    RetrofitFactory retrofitFactory = retrofitProvider.get();
    Objects.requireNonNull(module);
    NewsFeedService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(NewsFeedService.class);
    // A null service fails here with the standard provides-method message instead of reaching the
    // injected class.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
