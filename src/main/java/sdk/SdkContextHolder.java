package sdk;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * The Facebook SDK's application context and app id, read from {@link FacebookSdk}; both need the
 * SDK to be initialized.
 */
public final class SdkContextHolder {
    public static final SdkContextHolder INSTANCE = new SdkContextHolder();

    private SdkContextHolder() {
    }

    public static String getAppId() {
        return FacebookSdk.getApplicationId();
    }

    public static Context getContext() {
        return FacebookSdk.getApplicationContext();
    }
}
