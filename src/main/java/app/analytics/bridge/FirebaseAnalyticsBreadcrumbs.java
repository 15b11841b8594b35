/*
 * Forwards Firebase Analytics events to Crashlytics as breadcrumbs. registerBreadcrumbHandler
 * stores the handler in a field, and each later onEvent call turns the event name and its Bundle
 * parameters into a JSON string. It puts a fixed marker in front of that string and hands the
 * result to the stored handler.
 */
package app.analytics.bridge;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public final class FirebaseAnalyticsBreadcrumbs implements AnalyticsEventReceiver, BreadcrumbSource {

    /**
     * Null until registerBreadcrumbHandler runs; a second registration overwrites the first
     * handler.
     */
    public BreadcrumbHandler receiver;

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler receiver) {
        this.receiver = receiver;
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at DEBUG
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }

    }

    @Override
    public void onEvent(String name, Bundle params) {
        // Events that arrive before registerBreadcrumbHandler() are dropped, not queued.
        if (receiver != null) {
            try {
                receiver.handleBreadcrumb("$A$:" + eventToJson(name, params));
            } catch (JSONException e) {
                // A JSONException is logged and that event is skipped, so serialization failures
                // never reach the caller.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Copies every Bundle key and value into a nested object. For example, name "login" with
     * method="email" gives {"name":"login","parameters":{"method":"email"}}. A null params throws
     * NullPointerException at keySet, and a non-finite double value makes put throw JSONException.
     */
    public static String eventToJson(String name, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject paramsJson = new JSONObject();

        Iterator<String> it = params.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Object value = params.get(key);
            paramsJson.put(key, value);
        }

        json.put("name", name);
        json.put("parameters", paramsJson);

        return json.toString();
    }
}
