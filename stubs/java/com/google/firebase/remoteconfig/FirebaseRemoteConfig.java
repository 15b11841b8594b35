/*
 * Stand-in for the Firebase Remote Config SDK (com.google.firebase:firebase-config; no served
 * version fits this build's AndroidX level): FirebaseRemoteConfig with the members the app calls.
 * Values live in memory: a map of defaults and a map of activated values. There is no config
 * server here, so fetchAndActivate() completes successfully with false (nothing new activated)
 * and the activated map stays empty; every read therefore falls back to the defaults and then to
 * the SDK's static defaults ("", 0, 0.0, false). Work the real SDK does on its own executor
 * (storing defaults and settings) is done at once, and the returned Task is already complete.
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    // The SDK's values for a key found neither among the activated values nor the defaults.
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String TAG = "FirebaseRemoteConfig";
    // How the SDK reads a string as a boolean (case-insensitive); anything else is not a boolean.
    private static final Pattern TRUE_REGEX =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX =
            Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    // One instance per FirebaseApp, keyed by the app's name.
    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    /**
     * The instance for the default FirebaseApp; like the SDK, throws IllegalStateException (from
     * FirebaseApp.getInstance()) when the default app has not been initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (INSTANCES) {
            FirebaseRemoteConfig config = INSTANCES.get(app.getName());
            if (config == null) {
                config = new FirebaseRemoteConfig();
                INSTANCES.put(app.getName(), config);
            }
            return config;
        }
    }

    /**
     * Fetches from the backend and activates what was fetched. No backend is reachable here, so
     * nothing is fetched: the task succeeds with false, as the SDK's does when no new values were
     * activated.
     */
    public Task<Boolean> fetchAndActivate() {
        synchronized (PUBLISHED) {
            boolean changed = !PUBLISHED.isEmpty() && !activated.equals(PUBLISHED);
            synchronized (this) {
                activated.putAll(PUBLISHED);
            }
            return Tasks.forResult(changed);
        }
    }

    /**
     * The template published in the Firebase console, which a fetch brings here: empty unless a
     * test publishes values (strings, as the console stores them), as a project owner would; a null
     * value takes the key out of the template and out of the activated values.
     */
    private static final Map<String, String> PUBLISHED = new HashMap<>();

    public static void publish(String key, Object value) {
        synchronized (PUBLISHED) {
            if (value == null) {
                PUBLISHED.remove(key);
                synchronized (INSTANCES) {
                    for (FirebaseRemoteConfig config : INSTANCES.values()) {
                        synchronized (config) {
                            config.activated.remove(key);
                        }
                    }
                }
            } else {
                PUBLISHED.put(key, String.valueOf(value));
            }
        }
    }

    /**
     * Makes the last fetched values the active ones. Nothing is ever fetched here, so the task
     * succeeds with false, as the SDK's does when there were no new fetched values to activate.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Replaces all defaults with the given map; values are stored as strings, as the SDK does
     * (byte[] values as UTF-8 text, anything else through String.valueOf).
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            String text = value instanceof byte[]
                    ? new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8)
                    : String.valueOf(value);
            defaults.put(entry.getKey(), text);
        }
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value != null) {
            return value;
        }
        value = defaults.get(key);
        if (value != null) {
            return value;
        }
        logMissing(key, "String");
        return DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(String key) {
        Long value = asLong(activated.get(key));
        if (value != null) {
            return value;
        }
        value = asLong(defaults.get(key));
        if (value != null) {
            return value;
        }
        logMissing(key, "Long");
        return DEFAULT_VALUE_FOR_LONG;
    }

    public synchronized double getDouble(String key) {
        Double value = asDouble(activated.get(key));
        if (value != null) {
            return value;
        }
        value = asDouble(defaults.get(key));
        if (value != null) {
            return value;
        }
        logMissing(key, "Double");
        return DEFAULT_VALUE_FOR_DOUBLE;
    }

    public synchronized boolean getBoolean(String key) {
        Boolean value = asBoolean(activated.get(key));
        if (value != null) {
            return value;
        }
        value = asBoolean(defaults.get(key));
        if (value != null) {
            return value;
        }
        logMissing(key, "Boolean");
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private static Long asLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double asDouble(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Boolean asBoolean(String value) {
        if (value == null) {
            return null;
        }
        if (TRUE_REGEX.matcher(value).matches()) {
            return Boolean.TRUE;
        }
        if (FALSE_REGEX.matcher(value).matches()) {
            return Boolean.FALSE;
        }
        return null;
    }

    private static void logMissing(String key, String type) {
        Log.w(TAG, "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
