package app.api;

import app.httpclient.HttpClient;
import app.httplogging.LoggingInterceptor;
import app.httputil.HttpUtils;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    public final GsonConverterFactory gsonConverterFactory;
    public final RxJava2CallAdapterFactory rxJavaCallAdapterFactory;
    public final LoggingInterceptor loggingInterceptor;
    public final AuthHeaderInterceptor authInterceptor;
    public final UserAgentInterceptor userAgentInterceptor;
    public HttpClient client;

    public RetrofitFactory(GsonConverterFactory converterFactory,
            RxJava2CallAdapterFactory callAdapterFactory, LoggingInterceptor loggingInterceptor,
            AuthHeaderInterceptor interceptor, UserAgentInterceptor userAgentInterceptor) {

        gsonConverterFactory = converterFactory;
        rxJavaCallAdapterFactory = callAdapterFactory;
        this.loggingInterceptor = loggingInterceptor;
        authInterceptor = interceptor;
        this.userAgentInterceptor = userAgentInterceptor;
    }

    /**
     * All three timeouts use the shared default. Logging is an application interceptor; user agent
     * and, when newAuth is set, auth headers are network interceptors, so they apply to each
     * network request. Each call replaces the stored client.
     */
    public final Retrofit createRetrofit(String baseUrl, boolean newAuth) {
        HttpClient.HttpClientBuilder clientBuilder = new HttpClient.HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.readTimeout = HttpUtils.defaultTimeout();
        clientBuilder.writeTimeout = HttpUtils.defaultTimeout();
        clientBuilder.connectTimeout = HttpUtils.defaultTimeout();
        LoggingInterceptor logInterceptor = loggingInterceptor;
        if (logInterceptor == null)
            throw new IllegalArgumentException("interceptor == null");
        clientBuilder.interceptors.add(logInterceptor);
        UserAgentInterceptor agentInterceptor = userAgentInterceptor;
        if (agentInterceptor == null)
            throw new IllegalArgumentException("interceptor == null");
        clientBuilder.networkInterceptors.add(agentInterceptor);
        if (newAuth) {
            AuthHeaderInterceptor authInterceptor = this.authInterceptor;
            if (authInterceptor == null)
                throw new IllegalArgumentException("interceptor == null");
            clientBuilder.networkInterceptors.add(authInterceptor);
        }
        client = new HttpClient(clientBuilder);
        // validateEagerly(false) leaves service method checks until first use.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .client(client)
                .validateEagerly(false)
                .build();
    }
}
