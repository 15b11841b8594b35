package app.api;

import android.content.Context;
import android.os.Build;

import app.httpchain.RealCallChain;
import app.httpclient.ApiRequest;
import app.httpclient.ApiResponse;
import app.httpclient.HeaderList;
import app.httpclient.RequestInterceptor;

import com.calmetix.R;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

/**
 * Interceptor that inserts the user agent on every request made with Retrofit.
 */
public final class UserAgentInterceptor implements RequestInterceptor {

    public final Context context;

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Sets the User-Agent on each request, replacing any existing value.
     */
    @Override
    public final ApiResponse intercept(RequestInterceptor.CallChain chain) throws IOException {
        RealCallChain realChain = (RealCallChain) chain;
        ApiRequest request = realChain.request;
        Objects.requireNonNull(request);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(request);
        // Locale.US keeps the digits in ASCII. Example: "App-Android v.2.16.0 (com.homeapp;
        // build:284; Android 30)".
        String userAgent =
                String.format(Locale.US, "%s-Android v.%s (%s; build:%d; Android %d)",
                        context.getString(R.string.app_name),
                        "2.16.0",
                        "com.homeapp",
                        284,
                        Build.VERSION.SDK_INT);
        HeaderList.HeaderListBuilder headersBuilder = builder.headers;
        headersBuilder.validate("User-Agent", userAgent);
        headersBuilder = builder.headers;
        headersBuilder.set("User-Agent", userAgent);
        return realChain.proceed(builder.build());
    }
}
