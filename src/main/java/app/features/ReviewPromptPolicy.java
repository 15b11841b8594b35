/*
 * Decides whether to ask the user for an app review, combining stored user preferences with Remote
 * Config values read through FeatureFlags. The constructor stores the current local time as the
 * install date when none is saved, so later checks have a date to compare. shouldShowPrompt and
 * shouldShowLikedItemsPrompt add a liked-items minimum on top of shouldShowReviewPrompt.
 */
package app.features;

import app.data.UserPreferences;

import org.threeten.bp.format.DateTimeFormatter;
import timber.log.Timber;
import com.google.common.base.Strings;
import org.threeten.bp.LocalDateTime;

public final class ReviewPromptPolicy {
    public final FeatureFlags flags;
    public final UserSession userState;

    public ReviewPromptPolicy(FeatureFlags featureFlags, UserSession userState) {
        this.flags = featureFlags;
        this.userState = userState;
        // The value is written with LocalDateTime.toString, the ISO form that the ISO_DATE_TIME
        // parse in shouldShowReviewPrompt reads back. An install date that is already set is left
        // as it is.
        if (userState.getAppInstallDate() == null || userState.getAppInstallDate().isEmpty()) {
            LocalDateTime dt = LocalDateTime.now();
            userState.preferences.put(UserPreferences.PreferenceKey.appInstallDate, dt.toString());
        }
    }

    // Shown only when the app is not rated yet, the prompt is enabled remotely, enough days passed
    // since it was last shown and enough days passed since install.
    public boolean shouldShowReviewPrompt() {
        Boolean isAppRated = Boolean.FALSE;
        try {
            // A stored value of another type raises ClassCastException. The warning is logged and
            // the default false stands, so the check goes on as if the app were unrated.
            isAppRated = userState.preferences.preferences.get("is_app_rated", Boolean.class, isAppRated);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "is_app_rated");
        }
        if (!isAppRated && flags.remoteConfig.getBoolean(flags.prefixedKey("show_review_prompt"))) {
            String lastTimeRatingPromptShown = "";
            try {
                lastTimeRatingPromptShown = userState.preferences.preferences.get("last_time_review_prompt_shown", String.class, "");
            } catch (ClassCastException e) {
                Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                        "last_time_review_prompt_shown");
            }
            // An empty last-shown value passes at once. Otherwise isAfter is strict: with 30 days
            // between prompts, a prompt shown 31 days ago passes and one shown exactly 30 days ago
            // does not.
            if (Strings.isNullOrEmpty(lastTimeRatingPromptShown) || LocalDateTime.now()
                    .minusDays(flags.remoteConfig.getLong(flags.prefixedKey("days_between_review_prompt")))
                    .isAfter(DateTimeFormatter.ISO_DATE_TIME.parse(lastTimeRatingPromptShown, LocalDateTime.FROM))) {

                String appInstallDate = userState.getAppInstallDate();
                // A missing install date blocks the prompt, unlike a missing last-shown date. With
                // the default of 7 days, the install must be more than 7 days old.
                if (!Strings.isNullOrEmpty(appInstallDate) && LocalDateTime.now()
                        .minusDays(flags.remoteConfig.getLong(flags.prefixedKey("days_after_install_review_prompt")))
                        .isAfter(DateTimeFormatter.ISO_DATE_TIME.parse(appInstallDate, LocalDateTime.FROM))) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean shouldShowLikedItemsPrompt() {
        // With the default minimum of 10, a count of 9 gives false and 10 gives true. The full
        // review check runs first, so the count is read only when it passes.
        return shouldShowReviewPrompt() && userState.getLikedItemsCount() >= flags.remoteConfig.getDouble(flags.prefixedKey("min_liked_items_count"));
    }

    /**
     * The prompt check after a like: the review prompt rules plus enough liked items.
     */
    public boolean shouldShowPrompt() {
        return shouldShowLikedItemsPrompt();
    }
}
