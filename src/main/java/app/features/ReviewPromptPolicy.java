package app.features;

import app.data.UserPreferences;

import format.DateTimeFormat;
import logging.Logger;
import text.StringUtils;
import time.DateTime;

/**
 * Decides whether the app review prompts are shown, using local preferences and remote thresholds.
 */
public final class ReviewPromptPolicy {
    public final FeatureFlags flags;
    public final UserSession userState;

    public ReviewPromptPolicy(FeatureFlags featureFlags, UserSession userState) {
        this.flags = featureFlags;
        this.userState = userState;
        // Records the current time as the install date on first use, so the days-after-install
        // check always has a date to compare.
        if (userState.getAppInstallDate() == null || userState.getAppInstallDate().isEmpty()) {
            DateTime dt = DateTime.now();
            userState.preferences.put(UserPreferences.PreferenceKey.appInstallDate, dt.toString());
        }
    }

    // Shown only when the app is not rated yet, the prompt is enabled remotely, enough days passed
    // since it was last shown and enough days passed since install.
    public boolean shouldShowReviewPrompt() {
        // A stored value of the wrong type raises ClassCastException, and the method then treats
        // the app as not rated.
        Boolean isAppRated = Boolean.FALSE;
        try {
            isAppRated = userState.preferences.store.get("is_app_rated", Boolean.class, isAppRated);
        } catch (ClassCastException e) {
            Logger.warn(e, "Unable to get data for key \"%s\"... falling back to default", "is_app_rated");
        }
        if (!isAppRated && flags.remoteConfig.getBoolean(flags.prefixedKey("show_review_prompt"))) {
            String lastTimeRatingPromptShown = "";
            try {
                lastTimeRatingPromptShown = userState.preferences.store.get("last_time_review_prompt_shown", String.class, "");
            } catch (ClassCastException e) {
                Logger.warn(e, "Unable to get data for key \"%s\"... falling back to default",
                        "last_time_review_prompt_shown");
            }
            // An empty last-shown time passes this check; otherwise, with 30 days, the prompt
            // needs the last showing to be more than 30 days before now.
            if (StringUtils.isNullOrEmpty(lastTimeRatingPromptShown) || DateTime.now()
                    .minusDays(flags.remoteConfig.getLong(flags.prefixedKey("days_between_review_prompt")))
                    .isAfter(DateTimeFormat.ISO_DATE_TIME.parse(lastTimeRatingPromptShown, DateTime.FROM))) {

                String appInstallDate = userState.getAppInstallDate();
                // With 7 days, the prompt waits until the install is more than 7 days old, and a
                // missing install date blocks it.
                if (!StringUtils.isNullOrEmpty(appInstallDate) && DateTime.now()
                        .minusDays(flags.remoteConfig.getLong(flags.prefixedKey("days_after_install_review_prompt")))
                        .isAfter(DateTimeFormat.ISO_DATE_TIME.parse(appInstallDate, DateTime.FROM))) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean shouldShowLikedItemsPrompt() {
        // The long default of 10 is read as a double, so 10 or more liked items are needed.
        return shouldShowReviewPrompt() && userState.getLikedItemsCount() >= flags.remoteConfig.getDouble(flags.prefixedKey("min_liked_items_count"));
    }
}
