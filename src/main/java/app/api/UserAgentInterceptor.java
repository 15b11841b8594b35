/*
 * Sets a User-Agent header built from the app name resource, a fixed version, package string and
 * build number, and the device's API level. It replaces any User-Agent already on the request.
 */
package app.api;

import android.content.Context;
import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.calmetix.R;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

/**
 * Interceptor that inserts the user agent on every request made with Retrofit.
 */
public final class UserAgentInterceptor implements Interceptor {

    public final Context context;

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        // Locale.US keeps the digits ASCII on any device locale; on API 30 the string ends
        // "(com.homeapp; build:284; Android 30)".
        String userAgent =
                String.format(Locale.US, "%s-Android v.%s (%s; build:%d; Android %d)",
                        context.getString(R.string.app_name),
                        "2.16.0",
                        "com.homeapp",
                        284,
                        Build.VERSION.SDK_INT);
        builder.header("User-Agent", userAgent);
        return chain.proceed(builder.build());
    }
}
