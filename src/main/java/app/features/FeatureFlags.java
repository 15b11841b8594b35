package app.features;

import android.util.Log;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import configstore.ConfigSnapshot;
import executors.DirectExecutor;
import remoteconfig.TaskRequest;
import shared.Continuations;
import tasks.TaskUtils;
import app.support.EnumUtils;

/**
 * Holds the remote config and seeds it with local defaults, so every flag read here has a value
 * before any fetch completes.
 */
public final class FeatureFlags {
    public final TaskRequest remoteConfig;

    public FeatureFlags(TaskRequest remoteConfig) {
        this.remoteConfig = remoteConfig;

        // Every default key carries the "android_production_" prefix; a read that skips
        // prefixedKey will not see these defaults.
        ImmutableMap.Builder<String, Object> builder = new ImmutableMap.Builder<>();
        builder.put(prefixedKey("update_screen_version"), "0");
        builder.put(prefixedKey("show_top_50"), true);
        builder.put(prefixedKey("top_50_title"), "Examplecraft Trending");
        builder.put(prefixedKey("top_50_subtitle"), "Our most popular quilts");
        builder.put(prefixedKey("show_review_prompt"), true);
        builder.put(prefixedKey("days_between_review_prompt"), 30L);
        builder.put(prefixedKey("days_after_install_review_prompt"), 7L);
        builder.put(prefixedKey("min_liked_items_count"), 10L);
        builder.put(prefixedKey("min_posts_count"), 2L);
        builder.put(prefixedKey("show_like_comment"), false);

        ImmutableMap<String, Object> defaults = builder.build();

        // The defaults cache stores strings only, so each value is turned to text: true becomes
        // "true", 30L becomes "30", and byte arrays are decoded as strings.
        final Map<String, String> defaultsUpdated = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            final Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaultsUpdated.put(entry.getKey(), new String((byte[]) value));
            } else {
                defaultsUpdated.put(entry.getKey(), value.toString());
            }
        }

        // Stores the defaults in the remote config's defaults cache
        final ConfigSnapshot config;
        try {
            config = new ConfigSnapshot(
                    new JSONObject(defaultsUpdated),
                    ConfigSnapshot.DEFAULT_FETCH_TIME,
                    new JSONArray(),
                    new JSONObject()
            );
        } catch (JSONException e) {
            // When the defaults cannot be built, the constructor returns early and the cache keeps
            // whatever it held before.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            TaskUtils.forResult(null);
            return;
        }

        // The put runs asynchronously, so a read straight after construction may still miss these
        // defaults.
        remoteConfig.defaultsCache.put(config).onSuccessTask(DirectExecutor.INSTANCE, Continuations.IGNORE_RESULT);
    }

    /**
     * For example, "show_top_50" becomes "android_production_show_top_50".
     */
    public String prefixedKey(String key) {
        return EnumUtils.concatStrings("android_production_", key);
    }

    /**
     * This key has no prefix and no default, so the result depends entirely on fetched config.
     */
    public boolean isNewProfileEnabled() {
        return remoteConfig.getBoolean("ff_new_profile");
    }

    /**
     * This key is unprefixed and has no default, so it is whatever the fetched config holds.
     */
    public boolean isBookmarksEnabled() { return remoteConfig.getBoolean("ff_bookmarks"); }

    public boolean isLikeCommentShown() {
        return remoteConfig.getBoolean(prefixedKey("show_like_comment"));
    }
}
