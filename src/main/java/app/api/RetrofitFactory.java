/*
 * Builds a Retrofit instance for a base URL over a fresh OkHttpClient with 10-second read, write
 * and connect timeouts, Gson conversion and RxJava2 call adaptation. Logging is added as an
 * application interceptor. The user-agent interceptor, and the auth interceptor when asked for,
 * are network interceptors, so they act on the request as it goes onto the wire. Each call
 * replaces the client field with the client it builds.
 */
package app.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    public final GsonConverterFactory gsonConverterFactory;
    public final RxJava2CallAdapterFactory rxJavaCallAdapterFactory;
    public final HttpLoggingInterceptor loggingInterceptor;
    public final AuthHeaderInterceptor authInterceptor;
    public final UserAgentInterceptor userAgentInterceptor;
    /**
     * Holds the client from the latest createRetrofit call; null before the first call and
     * overwritten by each later one.
     */
    public OkHttpClient client;

    public RetrofitFactory(GsonConverterFactory converterFactory,
            RxJava2CallAdapterFactory callAdapterFactory, HttpLoggingInterceptor loggingInterceptor,
            AuthHeaderInterceptor interceptor, UserAgentInterceptor userAgentInterceptor) {

        gsonConverterFactory = converterFactory;
        rxJavaCallAdapterFactory = callAdapterFactory;
        this.loggingInterceptor = loggingInterceptor;
        authInterceptor = interceptor;
        this.userAgentInterceptor = userAgentInterceptor;
    }

    /**
     * newAuth decides whether AuthHeaderInterceptor is attached; with false, requests go out
     * without the stored email and token headers.
     */
    public final Retrofit createRetrofit(String baseUrl, boolean newAuth) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.readTimeout(10, timeUnit);
        clientBuilder.writeTimeout(10, timeUnit);
        clientBuilder.connectTimeout(10, timeUnit);
        HttpLoggingInterceptor logInterceptor = loggingInterceptor;
        // The injected interceptors are checked here rather than in the constructor, so a null one
        // fails only when a client is built.
        if (logInterceptor == null)
            throw new IllegalArgumentException("interceptor == null");
        clientBuilder.addInterceptor(logInterceptor);
        UserAgentInterceptor agentInterceptor = userAgentInterceptor;
        if (agentInterceptor == null)
            throw new IllegalArgumentException("interceptor == null");
        clientBuilder.addNetworkInterceptor(agentInterceptor);
        if (newAuth) {
            AuthHeaderInterceptor authInterceptor = this.authInterceptor;
            if (authInterceptor == null)
                throw new IllegalArgumentException("interceptor == null");
            clientBuilder.addNetworkInterceptor(authInterceptor);
        }
        client = clientBuilder.build();
        // With validateEagerly(false), Retrofit checks service interface methods on first use
        // rather than when the service is created.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .client(client)
                .validateEagerly(false)
                .build();
    }
}
