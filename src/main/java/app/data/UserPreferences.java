/*
 * Reads and writes the app's persisted user, conference and UI-state values through a Prefser
 * store. Callers name a value by one of the PreferenceKey constants, whose string key addresses
 * the stored entry and whose Class records the value type expected for it. put() stores that
 * entry, or removes it when the value is null. getFirebaseToken() reads one entry directly by its
 * string key and returns null when the stored value has the wrong type.
 */
package app.data;

import com.github.pwittchen.prefser.library.rx2.Prefser;

import java.util.Objects;

/**
 * Typed wrapper over the Prefser preference store: values whose runtime class has a registered
 * accessor go through that accessor, and all other values are written as JSON strings.
 */
public final class UserPreferences {
    /**
     * The single store behind every read and write here; this class adds no caching, so each call
     * goes straight to Prefser.
     */
    public final Prefser preferences;

    public UserPreferences(Prefser preferences) {
        this.preferences = preferences;
    }

    /**
     * Writes value under key.key. A null value (a blank field of the user) removes the key, so
     * readers get their default; Prefser itself refuses nulls.
     */
    public final <T> void put(PreferenceKey<T> key, T value) {
        Prefser store = this.preferences;
        // Only the string key is used; key.type is not consulted on write, so nothing here checks
        // that the value matches the key's declared type beyond the compile-time type parameter.
        String keyName = key.key;
        Objects.requireNonNull(store);
        // Checked before the store call, so a null never reaches Prefser; for example,
        // put(PreferenceKey.userWebsite, null) deletes "user_website".
        if (value == null) {
            store.remove(keyName);
            // Returns early so that remove and put never both run for one call.
            return;
        }
        // Values whose runtime class has a registered accessor go through it; all other values
        // are stored as JSON strings.
        store.put(keyName, value);
    }

    /**
     * Returns Object, so callers cast it; the result is the stored token string, or the default
     * null when none is stored or the stored value is not a String.
     */
    public final Object getFirebaseToken() {
        try {
            // Uses the literal key rather than PreferenceKey.firebaseToken; both spell the same
            // string, so they must be kept in sync if either changes.
            return this.preferences.get("firebase_token", String.class, null);
        }
        catch (ClassCastException e2) {
            // A value stored under this key with another type makes the typed read throw
            // ClassCastException; it is logged as a warning with the key name and treated as
            // absent.
            timber.log.Timber.w(e2, "Unable to get data for key \"%s\"... falling back to default", "firebase_token");
            return null;
        }
    }

    /**
     * Pairs a stored entry's string key with the Java type its value should have. The constants
     * below are every key defined here, and the type parameter lets put() accept only values of
     * that type at compile time.
     */
    public static final class PreferenceKey<T> {
        public static final PreferenceKey<String> authenticationToken = new PreferenceKey<String>("authentication_token", String.class);
        public static final PreferenceKey<String> userEmail = new PreferenceKey<String>("user_email", String.class);
        public static final PreferenceKey<String> userFirstName = new PreferenceKey<String>("user_first_name", String.class);
        public static final PreferenceKey<String> userLastName = new PreferenceKey<String>("user_last_name", String.class);
        /**
         * Integer-typed, like attendanceId, userClassYear and the counters further down, so put()
         * takes boxed Integers for these keys.
         */
        public static final PreferenceKey<Integer> userId = new PreferenceKey<Integer>("user_id", Integer.class);
        public static final PreferenceKey<Integer> attendanceId = new PreferenceKey<Integer>("attendance_id", Integer.class);
        public static final PreferenceKey<String> userOrganization = new PreferenceKey<String>("user_organization", String.class);
        public static final PreferenceKey<String> userLocation = new PreferenceKey<String>("user_location", String.class);
        public static final PreferenceKey<String> userCity = new PreferenceKey<String>("user_city", String.class);
        public static final PreferenceKey<String> userState = new PreferenceKey<String>("user_state", String.class);
        public static final PreferenceKey<String> userZipCode = new PreferenceKey<String>("user_zip_code", String.class);
        public static final PreferenceKey<String> userAvatarPath = new PreferenceKey<String>("user_avatar_path", String.class);
        /**
         * The three sized avatars are separate keys, distinct from userAvatarPath and
         * blurredUserAvatarPath, so each must be written on its own.
         */
        public static final PreferenceKey<String> user200Avatar = new PreferenceKey<String>("user_200_avatar", String.class);
        public static final PreferenceKey<String> user400Avatar = new PreferenceKey<String>("user_400_avatar", String.class);
        public static final PreferenceKey<String> user600Avatar = new PreferenceKey<String>("user_600_avatar", String.class);
        public static final PreferenceKey<String> blurredUserAvatarPath = new PreferenceKey<String>("blurred_user_avatar_path", String.class);
        /**
         * The same key string that getFirebaseToken() reads by literal.
         */
        public static final PreferenceKey<String> firebaseToken = new PreferenceKey<String>("firebase_token", String.class);
        public static final PreferenceKey<Integer> userClassYear = new PreferenceKey<Integer>("user_class_year", Integer.class);
        public static final PreferenceKey<String> userWebsite = new PreferenceKey<String>("user_website", String.class);
        public static final PreferenceKey<String> userName = new PreferenceKey<String>("user_name", String.class);
        public static final PreferenceKey<Boolean> isAdmin = new PreferenceKey<Boolean>("is_admin", Boolean.class);
        /**
         * Five notification preference flags, each a separate Boolean key for the notification
         * kind named in its key string.
         */
        public static final PreferenceKey<Boolean> notificationPreferenceLikedPost = new PreferenceKey<Boolean>("notification_preference_liked_post", Boolean.class);
        public static final PreferenceKey<Boolean> notificationPreferenceCommentedPost = new PreferenceKey<Boolean>("notification_preference_commented_post", Boolean.class);
        public static final PreferenceKey<Boolean> notificationPreferenceLikedComment = new PreferenceKey<Boolean>("notification_preference_liked_comment", Boolean.class);
        public static final PreferenceKey<Boolean> notificationPreferenceKonnectionRequest = new PreferenceKey<Boolean>("notification_preference_konnection_request", Boolean.class);
        public static final PreferenceKey<Boolean> notificationPreferenceKonnectionAccepted = new PreferenceKey<Boolean>("notification_preference_konnection_accepted", Boolean.class);
        public static final PreferenceKey<Boolean> hasNotSeenGlobalFeedInstruction = new PreferenceKey<Boolean>("has_not_seen_global_feed_instruction", Boolean.class);
        public static final PreferenceKey<Boolean> hasNotSeenGlobalFeedConfirmation = new PreferenceKey<Boolean>("has_not_seen_global_feed_confirmation", Boolean.class);
        /**
         * The conference start, end, expiration and time zone are stored as Strings, not date
         * types, so readers get the raw text back.
         */
        public static final PreferenceKey<Integer> conferenceId = new PreferenceKey<Integer>("conference_id", Integer.class);
        public static final PreferenceKey<String> conferenceName = new PreferenceKey<String>("conference_name", String.class);
        public static final PreferenceKey<String> conferenceStart = new PreferenceKey<String>("conference_start", String.class);
        public static final PreferenceKey<String> conferenceEnd = new PreferenceKey<String>("conference_end", String.class);
        public static final PreferenceKey<String> conferenceTimeZone = new PreferenceKey<String>("conference_time_zone", String.class);
        public static final PreferenceKey<Boolean> isNewsfeedLocked = new PreferenceKey<Boolean>("is_newsfeed_locked", Boolean.class);
        /**
         * The three conference colors are stored as Integer values rather than strings.
         */
        public static final PreferenceKey<Integer> conferenceTextColor = new PreferenceKey<Integer>("conference_text_color", Integer.class);
        public static final PreferenceKey<Integer> conferencePrimaryColor = new PreferenceKey<Integer>("conference_primary_color", Integer.class);
        public static final PreferenceKey<Integer> conferenceSecondaryColor = new PreferenceKey<Integer>("conference_secondary_color", Integer.class);
        public static final PreferenceKey<String> conferenceImageUrl = new PreferenceKey<String>("conference_image_url", String.class);
        public static final PreferenceKey<String> conferenceSplashLogo = new PreferenceKey<String>("conference_splash_logo", String.class);
        public static final PreferenceKey<Boolean> conferenceIsChatEnabled = new PreferenceKey<Boolean>("conference_is_chat_enabled", Boolean.class);
        public static final PreferenceKey<Boolean> conferenceHasVendors = new PreferenceKey<Boolean>("conference_has_vendors", Boolean.class);
        public static final PreferenceKey<Boolean> conferenceHasMaps = new PreferenceKey<Boolean>("conference_has_maps", Boolean.class);
        public static final PreferenceKey<Boolean> conferenceGlobalNewsfeed = new PreferenceKey<Boolean>("conference_global_newsfeed", Boolean.class);
        public static final PreferenceKey<String> conferenceExpiration = new PreferenceKey<String>("conference_expiration", String.class);
        public static final PreferenceKey<Boolean> hasKickedUserOutOfConference = new PreferenceKey<Boolean>("has_kicked_user_out_of_conference", Boolean.class);
        /**
         * lastCollectionFetchedId, likedItemsCount and postedItemsCount are Integer keys; put()
         * overwrites the stored value, so any counting must read, add and write back.
         */
        public static final PreferenceKey<Integer> lastCollectionFetchedId = new PreferenceKey<Integer>("last_collection_fetched_id", Integer.class);
        public static final PreferenceKey<Boolean> isAppRated = new PreferenceKey<Boolean>("is_app_rated", Boolean.class);
        /**
         * lastTimeReviewPromptShown and appInstallDate are Strings, so their format is whatever
         * the writer used.
         */
        public static final PreferenceKey<String> lastTimeReviewPromptShown = new PreferenceKey<String>("last_time_review_prompt_shown", String.class);
        public static final PreferenceKey<String> appInstallDate = new PreferenceKey<String>("app_install_date", String.class);
        public static final PreferenceKey<Integer> likedItemsCount = new PreferenceKey<Integer>("liked_items_count", Integer.class);
        public static final PreferenceKey<Integer> postedItemsCount = new PreferenceKey<Integer>("posted_items_count", Integer.class);
        public static final PreferenceKey<Boolean> bookmarksShowcased = new PreferenceKey<Boolean>("bookmarks_showcased", Boolean.class);
        /** Whether the main screen's tab hint was shown once (ItemConsumer kind 17 sets it). */
        public static final PreferenceKey<Boolean> hasSeenMainTabHint = new PreferenceKey<Boolean>("has_seen_main_tab_hint", Boolean.class);
        public static final PreferenceKey<String> firebaseInstallId = new PreferenceKey<String>("firebase_install_id", String.class);
        /** Whether the main screen's list has entries (ActionDispatcher kind 27); drives the main screen's indicator. */
        public static final PreferenceKey<Boolean> hasEntries = new PreferenceKey<Boolean>("has_entries", Boolean.class);
        /**
         * The name under which the value is stored in Prefser; two constants sharing one string
         * would read and write the same entry.
         */
        public final String key;
        /**
         * The expected value type; nothing in this class reads it, since put() relies on the type
         * parameter alone.
         */
        public final Class<T> type;

        /**
         * Performs no validation, so a null key string or type is accepted here.
         */
        public PreferenceKey(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }
    }
}
