/*
 * Gathers the parts used for network calls and wraps them in a new RetrofitFactory on every get().
 * These are a Gson converter factory, an RxJava2 call adapter factory, an HTTP logging interceptor
 * and two custom interceptors. NotificationServiceProvider and PollServiceProvider then ask that
 * factory for a Retrofit bound to the base URL.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;
import app.api.AuthHeaderInterceptor;
import app.api.RetrofitFactory;
import app.api.UserAgentInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Provider {
  public final ContextModule2 module;
  public final Provider<GsonConverterFactory> gsonFactoryProvider;
  public final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;
  /**
   * Despite its name, this supplies the HttpLoggingInterceptor.
   */
  public final Provider<HttpLoggingInterceptor> clientProvider;
  public final Provider<AuthHeaderInterceptor> interceptorProvider;
  /**
   * Supplies the UserAgentInterceptor; the AuthHeaderInterceptor comes from interceptorProvider.
   */
  public final Provider<UserAgentInterceptor> authProvider;

  public RetrofitProvider(ContextModule2 module, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<RxJava2CallAdapterFactory> rxAdapterProvider, Provider<HttpLoggingInterceptor> clientProvider, Provider<AuthHeaderInterceptor> interceptorProvider, Provider<UserAgentInterceptor> authProvider) {
    this.module = module;
    this.gsonFactoryProvider = gsonFactoryProvider;
    this.rxAdapterProvider = rxAdapterProvider;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    ContextModule2 module = this.module;
  
    GsonConverterFactory gsonFactory = this.gsonFactoryProvider.get();
    RxJava2CallAdapterFactory rxAdapter = this.rxAdapterProvider.get();
    HttpLoggingInterceptor client = this.clientProvider.get();
    AuthHeaderInterceptor interceptor = this.interceptorProvider.get();
    UserAgentInterceptor auth = this.authProvider.get();
    Objects.requireNonNull(module);

    // Arguments go in positionally: converter, call adapter, logging, auth header, user agent.
    // Swapping providers of different types here will not compile.
    return new RetrofitFactory(gsonFactory, rxAdapter, client, interceptor, auth);
  }
}
