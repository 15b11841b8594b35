/*
 * Reads and writes the selected conference's settings in UserPreferences and loads the conference
 * from the server. Each getter reads one stored key. When the stored value has another type, the
 * getter logs the ClassCastException and returns a fixed default. The conference id uses -1 to
 * mean no conference is chosen. fetchConference and load request the conference for the stored id,
 * parse it and pass it to saveConference, which rewrites the stored keys and tags both analytics
 * trackers with the id. The color getters fall back to bundled resource colors, which are cached
 * in fields after the first lookup.
 */
package app.features;

import android.content.Context;

import app.data.ConferenceRepositoryModule;
import app.data.UserPreferences;
import app.data.UserPreferences.PreferenceKey;
import app.model.Event;
import app.model.Labeled;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calmetix.R;

import java.util.List;

public final class ConferenceSettings {

    /**
     * Same object as dataSource; the constructor assigns both from one argument.
     */
    public final ConferenceRepositoryModule conferenceApi;
    /**
     * The conference module under the name the access code screen reads it by.
     */
    public final ConferenceRepositoryModule dataSource;
    public final Context context;
    public final UserPreferences prefs;
    public final AnalyticsTracker2 analytics;

    /**
     * -1 means the resource color has not been loaded yet; getTextColor and getPrimaryColor fill
     * these on first use.
     */
    public int cachedTextColor = -1;
    public int cachedPrimaryColor = -1;

    public ConferenceSettings(Context context, UserPreferences prefs, AnalyticsTracker2 analytics,
                              ConferenceRepositoryModule conferenceApi) {
        this.prefs = prefs;
        this.analytics = analytics;
        this.conferenceApi = conferenceApi;
        this.dataSource = conferenceApi;
        this.context = context;
    }

    /**
     * Returns the stored id, or -1 when none is stored or the stored value is not an Integer. Most
     * methods here call it on each use, so they always see the latest saveConferenceId.
     */
    public final int getConferenceId() {
        Object conferenceId = -1;
        try {
            conferenceId = prefs.preferences.get("conference_id", Integer.class, -1);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "conference_id");
        }

        return (Integer) conferenceId;
    }

    // fallback conference ids for staging and production builds
    public final int resolveConferenceId(boolean isDebug) {
        // With isDebug the stored id is ignored: the result is 25 when the build name string
        // contains "staging" and 18 otherwise. Without isDebug the stored id is returned, which
        // may be -1.
        if (isDebug) {
            return "craftsiteProduction".toLowerCase().contains("staging") ? 25 : 18;
        } else {
            return getConferenceId();
        }
    }

    /**
     * -1 doubles as "not stored", so a stored value of -1 is also replaced by the bundled default
     * color.
     */
    public final int getPrimaryColor() {
        Object storedColor = -1;
        try {
            storedColor = prefs.preferences.get("conference_primary_color", Integer.class, -1);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "conference_primary_color");
        }
        int pColor = (Integer) storedColor;
        if (pColor == -1) {
            // no stored color, fall back to the bundled default
            if (cachedPrimaryColor == -1) {
                // The lookup runs only while the cache still holds -1; after that every fallback
                // reuses the cached value.
                cachedPrimaryColor = androidx.core.content.ContextCompat.getColor(context, R.color.conference_default_primary_color);
            }

            pColor = cachedPrimaryColor;
        }
        return pColor;
    }

    /**
     * Same rule as getPrimaryColor: a missing, mistyped or -1 value yields the bundled default
     * text color, which is loaded once.
     */
    public final int getTextColor() {
        Object storedColor = -1;
        try {
            storedColor = prefs.preferences.get("conference_text_color", Integer.class, -1);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "conference_text_color");
        }
        int tColor = (Integer) storedColor;

        if (tColor == -1) {
            if (cachedTextColor == -1) {
                cachedTextColor = androidx.core.content.ContextCompat.getColor(context, R.color.conference_default_text_color);
            }

            tColor = cachedTextColor;
        }

        return tColor;
    }

    /**
     * Defaults differ per flag. Chat enabled and global newsfeed default to true; vendors,
     * newsfeed lock and admin default to false. The default applies both when the key is absent
     * and when the stored value is not a Boolean.
     */
    public final boolean isChatEnabled() {
        Object bValue = Boolean.TRUE;
        try {
            bValue = prefs.preferences.get("conference_is_chat_enabled", Boolean.class, Boolean.TRUE);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "conference_is_chat_enabled");
        }
        return (Boolean) bValue;
    }

    public final boolean hasVendors() {
        Object bValue = Boolean.FALSE;
        try {
            bValue = prefs.preferences.get("conference_has_vendors", Boolean.class, Boolean.FALSE);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "conference_has_vendors");
        }
        return (Boolean) bValue;
    }

    public final boolean isNewsfeedLocked() {
        Object bValue = Boolean.FALSE;
        try {
            bValue = prefs.preferences.get("is_newsfeed_locked", Boolean.class, Boolean.FALSE);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "is_newsfeed_locked");
        }
        return (Boolean) bValue;
    }

    public final boolean isGlobalNewsfeed() {
        Object bValue = Boolean.TRUE;
        try {
            bValue = prefs.preferences.get("conference_global_newsfeed", Boolean.class, Boolean.TRUE);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "conference_global_newsfeed");
        }
        return (Boolean) bValue;
    }

    /**
     * Compares the stored id to one fixed id per build: 19 when the build name contains "staging",
     * otherwise 7. With no stored conference the id is -1, so the result is false.
     */
    public final boolean isConferenceTypeA() {
        if ("craftsiteProduction".toLowerCase().contains("staging")) {
            return getConferenceId() == 19;
        }
        return getConferenceId() == 7;
    }

    /**
     * Same pattern as isConferenceTypeA, with 26 for a "staging" build name and 15 otherwise.
     */
    public final boolean isConferenceTypeB() {
        if ("craftsiteProduction".toLowerCase().contains("staging")) {
            return getConferenceId() == 26;
        }
        return getConferenceId() == 15;
    }

    public final boolean isAdmin() {
        Object bValue = Boolean.FALSE;
        try {
            bValue = prefs.preferences.get("is_admin", Boolean.class, Boolean.FALSE);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "is_admin");
        }
        return (Boolean) bValue;
    }

    /**
     * Writes each stored conference key from the event and then tags analytics. The id is saved
     * first through saveConferenceId, so getConferenceId sees the new conference. Each put
     * overwrites the previous conference's value.
     */
    public final void saveConference(Event event) {
        saveConferenceId(event.getId());
        prefs.put(PreferenceKey.conferenceName, event.getAddress());
        prefs.put(PreferenceKey.conferenceStart, event.getEndTime() == null ?
                "no_start" : event.getEndTime().toString());

        prefs.put(PreferenceKey.conferenceEnd, event.getStartTime() == null ?
                "no_end" : event.getStartTime().toString());

        prefs.put(PreferenceKey.conferenceTimeZone, event.getImageUrl() == null ?
                "" : event.getImageUrl());

        prefs.put(PreferenceKey.isNewsfeedLocked, event.isCancelled());
        prefs.put(PreferenceKey.isAdmin, event.isOnline());
        prefs.put(PreferenceKey.conferenceTextColor, event.getSortOrder());
        prefs.put(PreferenceKey.conferencePrimaryColor, event.getReplyCount());
        prefs.put(PreferenceKey.conferenceSecondaryColor, event.getLikeCount());
        prefs.put(PreferenceKey.conferenceImageUrl, com.google.common.base.Strings.nullToEmpty(event.getHostName()));
        prefs.put(PreferenceKey.conferenceIsChatEnabled, event.isPrivate());
        prefs.put(PreferenceKey.conferenceGlobalNewsfeed, event.isFree());

        int conferenceId = event.getId();
        // The same id is set as a parameter on gaTracker and as a Firebase user property, so later
        // hits and events from both trackers carry it.
        analytics.gaTracker.set("&conferenceId", String.valueOf(conferenceId));
        FirebaseAnalytics firebaseAnalytics = analytics.firebaseAnalytics;
        String conferenceIdValue = String.valueOf(conferenceId);
        firebaseAnalytics.setUserProperty("conferenceId", conferenceIdValue);

        // An expiration is written only when the start is still ahead. For a start three days from
        // now, the stored value is that start plus one week, in LocalDateTime.toString form. A
        // null or past start leaves any earlier expiration in place.
        if (event.getStartTime() != null && org.threeten.bp.LocalDateTime.now().isBefore(event.getStartTime())) {
            org.threeten.bp.LocalDateTime expiration = event.getStartTime().plus(1L, org.threeten.bp.temporal.ChronoUnit.WEEKS);
            prefs.put(PreferenceKey.conferenceExpiration, expiration.toString());
        }
    }

    /**
     * Unlike resolveConferenceId, this uses the fixed id (25 with "staging" in the build name,
     * else 18) only when no id is stored.
     */
    public final int getConferenceIdOrDefault() {
        if (getConferenceId() == -1) {
            return "craftsiteProduction".toLowerCase().contains("staging") ? 25 : 18;
        }
        return getConferenceId();
    }

    /**
     * Saving -1 clears the selection, which makes isActive false.
     */
    public final void saveConferenceId(int conferenceId) {
        prefs.put(PreferenceKey.conferenceId, conferenceId);
    }

    /**
     * The conference id is read when this method runs, not on subscription. SingleCache makes the
     * request on the first subscription only and replays its result or error to each later
     * subscriber of the returned Single.
     */
    public final io.reactivex.Single<List<Labeled>> fetchConferenceMaps() {
        int conferenceId = getConferenceId();
        return new io.reactivex.internal.operators.single.SingleCache<>(new io.reactivex.internal.operators.single.SingleMap<>(
                conferenceApi.service.conferenceMaps(conferenceId).compose(conferenceApi.singleTransformer),
                new app.data.ConferenceListMapper(conferenceApi.parser, 0)));
    }

    /**
     * The stored conference loaded from the server (fetchConference), under the name the sign-in
     * steps use.
     */
    public final io.reactivex.Single<Event> load() {
        return fetchConference();
    }

    /**
     * saveConference runs in doOnSuccess, so it has finished writing before subscribers receive
     * the event. A failed request or parse writes nothing. The request uses the id stored at call
     * time, or -1 when none is stored.
     */
    public final io.reactivex.Single<Event> fetchConference() {
        int conferenceId = getConferenceId();
        io.reactivex.Single<Event> conference = new io.reactivex.internal.operators.single.SingleMap<>(
                conferenceApi.service.conference(conferenceId).compose(conferenceApi.singleTransformer),
                conferenceApi.parser::parseConference);
        return new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(conference, this::saveConference);
    }

    /**
     * The welcome splash shows the stored conference's image, so it is due only when the stored
     * conference has one.
     */
    public final boolean shouldShowWelcome() {
        Object imageUrl = "";
        try {
            // A stored value that is not a String is logged and treated as empty, so no welcome is
            // due.
            imageUrl = prefs.preferences.get(PreferenceKey.conferenceImageUrl.key, String.class, "");
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    PreferenceKey.conferenceImageUrl.key);
        }
        return !com.google.common.base.Strings.isNullOrEmpty((String) imageUrl);
    }

    /**
     * Stores the conference as the selected one (saveConference).
     */
    public final void setConference(Event event) {
        saveConference(event);
    }

    /** A conference is chosen (its id is stored): opening a konnection's profile needs one. */
    public final boolean isActive() {
        return getConferenceId() != -1;
    }
}
