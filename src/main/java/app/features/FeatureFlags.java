/*
 * Wraps a Firebase Remote Config instance: the constructor registers in-app defaults for the
 * review-prompt, top-50 and like-comment settings, and the getters read flags back from the same
 * instance. Every defaulted key is built by prefixedKey, and show_like_comment is read through it
 * too, so the stored and read keys match. ff_new_profile and ff_bookmarks are read unprefixed and
 * have no default registered here.
 */
package app.features;

import com.google.common.collect.ImmutableMap;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.support.EnumUtils;

public final class FeatureFlags {
    public final FirebaseRemoteConfig remoteConfig;

    public FeatureFlags(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;

        ImmutableMap.Builder<String, Object> builder = new ImmutableMap.Builder<>();
        builder.put(prefixedKey("update_screen_version"), "0");
        builder.put(prefixedKey("show_top_50"), true);
        builder.put(prefixedKey("top_50_title"), "Examplecraft Trending");
        builder.put(prefixedKey("top_50_subtitle"), "Our most popular quilts");
        builder.put(prefixedKey("show_review_prompt"), true);
        // These are the values ReviewPromptPolicy reads with getLong and getDouble: by default 30
        // days between prompts, 7 days after install, and 10 liked items.
        builder.put(prefixedKey("days_between_review_prompt"), 30L);
        builder.put(prefixedKey("days_after_install_review_prompt"), 7L);
        builder.put(prefixedKey("min_liked_items_count"), 10L);
        builder.put(prefixedKey("min_posts_count"), 2L);
        builder.put(prefixedKey("show_like_comment"), false);

        ImmutableMap<String, Object> defaults = builder.build();

        // The defaults are stored asynchronously, so a read straight after construction may
        // still miss them.
        remoteConfig.setDefaultsAsync(defaults);
    }

    public String prefixedKey(String key) {
        return EnumUtils.concatStrings("android_production_", key);
    }

    public boolean isNewProfileEnabled() {
        return remoteConfig.getBoolean("ff_new_profile");
    }

    public boolean isBookmarksEnabled() { return remoteConfig.getBoolean("ff_bookmarks"); }

    public boolean isLikeCommentShown() {
        return remoteConfig.getBoolean(prefixedKey("show_like_comment"));
    }

    /**
     * Whether comment rows show like controls (the show_like_comment flag).
     */
    public boolean isCommentFeatureEnabled() {
        return isLikeCommentShown();
    }

    /**
     * Whether post rows show the bookmark control (the ff_bookmarks flag).
     */
    public boolean isPostFeatureEnabled() {
        return isBookmarksEnabled();
    }
}
