/*
 * Keeps the signed-in user's profile, token, avatar paths, counters and notification choices in a
 * Prefser-backed preference store, and fronts the user repository's network calls. Most reads go
 * key by key through Prefser get with a typed default; a ClassCastException is logged through
 * Timber and the default is returned instead. Network methods take a Single from
 * repository.userService, apply repository.subscribeOnTransformer, then map the response with a
 * mapper object built from one of the repository's mappers and a selector number. fetchCurrentUser
 * and updateUser also attach a success callback bound to this session. saveUser and setSettings
 * write the keys that getUser and the getters read back, and clearUserData removes them, so all
 * methods share state only through the preferences and client fields.
 */
package app.features;

import app.data.CompositeMapper;
import app.data.ConferenceFeedMapper;
import app.data.ConferenceSpaceMapper;
import app.data.FeedParserMapper;
import app.data.ParserMapper2;
import app.data.UserPreferences;
import app.data.UserRepository;
import app.dispatch.ActionDispatcher;
import app.mapping.ConferenceMapper;
import app.mapping.UserMapper;
import app.model.AutoValueUser;
import app.model.ImageValue;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;
import app.model.User;
import app.model.UserMeta;
import app.model.UserNames;
import app.support.EnumUtils;
import java.io.File;
import java.util.List;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleMap;
import operators.DeferredObservable;
import androidx.core.util.Pair;
import io.reactivex.Single;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.google.common.base.Strings;
import timber.log.Timber;

/**
 * Holds no state of its own beyond the two injected collaborators: every user value lives in the
 * preference store or comes from the repository, so two instances over the same store see the same
 * user.
 */
public final class UserSession {

    /**
     * Wraps the Prefser store reached as preferences.preferences; getters read it directly by
     * string key, while saveUser and saveProfile write through put with PreferenceKey constants.
     */
    public final UserPreferences preferences;
    /**
     * Supplies userService, the mappers and subscribeOnTransformer to every network method here,
     * plus updateFirebaseToken for loadUser.
     */
    public final UserRepository client;
    /**
     * The user repository (its top-user rankings) under the name the search preview reads it by.
     */
    public final UserRepository rankingApi;

    /**
     * The user repository under the name the access code screen reads it by.
     */
    public final UserRepository dataSource;

    /**
     * All three repository fields end up holding the same reference, so a call through rankingApi
     * or dataSource reaches exactly the repository passed in as client.
     */
    public UserSession(UserPreferences preferences, UserRepository client) {
        this.preferences = preferences;
        this.client = client;
        this.rankingApi = client;
        this.dataSource = client;
    }


    //doc: update the current user
    public final Single updateUser(String filename, String organization, String details, String location, File file, String extraInfo, String additionalInfo) {
        // The email is read from preferences, not passed in. Without a stored, non-blank email the
        // method throws at once, before any Single exists, so callers see an exception rather
        // than an error emission.
        String email = getEmail();
        // The check runs before any request body is built, so nothing is sent when no email is
        // stored.
        if (Strings.isNullOrEmpty(email)) {
            throw new IllegalStateException("Trying to update the current user with invalid email!");
        }
        UserRepository repository = client;
        // Each text field is trimmed before it is wrapped, and null stays null; for example an
        // organization of "  Acme " is sent as "Acme", while a null location goes to toRequestBody
        // as null.
        String trimmedFilename = trimToNull(filename);
        String trimmedOrganization = trimToNull(organization);
        String trimmedDetails = trimToNull(details);
        String trimmedLocation = trimToNull(location);
        String trimmedExtraInfo = trimToNull(extraInfo);
        String trimmedAdditionalInfo = trimToNull(additionalInfo);
        // part2 stays null when no file is given, and that null is passed as the last argument of
        // the multipart call.
        MultipartBody.Part part2 = null;
        if (file != null) {
            part2 = MultipartBody.Part.createFormData("user[avatar]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // The arguments are positional: email, then filename, organization, details, location, an
        // explicit null, extra info and additional info, then the avatar part, so reordering them
        // changes which form field each value is sent as.
        Single orzo = repository.userService
                .updateUserMultipart(
                        repository.toRequestBody(email),
                        repository.toRequestBody(trimmedFilename),
                        repository.toRequestBody(trimmedOrganization),
                        repository.toRequestBody(trimmedDetails),
                        repository.toRequestBody(trimmedLocation),
                        repository.toRequestBody(null),
                        repository.toRequestBody(trimmedExtraInfo),
                        repository.toRequestBody(trimmedAdditionalInfo),
                        part2)
                .compose(repository.subscribeOnTransformer);
        // requireNonNull makes a missing mapper fail here, while the Single is being assembled,
        // rather than later when the response arrives.
        UserMapper orzo1 = repository.userMapper;
        Objects.requireNonNull(orzo1);
        // Building SingleMap directly does what calling map on the Single would do: each response
        // passes through FeedParserMapper, which wraps the user mapper with selector 2.
        SingleMap orzo3 = new SingleMap<>(orzo, new FeedParserMapper(orzo1, 2));
        // The success callback holds a reference to this session, so the chain keeps the session
        // reachable until it completes.
        AppModule orzo4 = new AppModule(this, 1);
        // The result of the update is passed to AppModule bound to this session with selector 1.
        return new SingleDoOnSuccess<>(orzo3, orzo4);
    }

    //doc: get bookmarked feed items
    public final Single<Pair<List<NewsFeedItem>, ResponseWindow>> getBookmarkedFeedItems(int userId, int page) {
        // The request passes the user id, the fixed flag true and the page number; the response is
        // mapped by ConferenceSpaceMapper with selector 2 into the pair of items and
        // ResponseWindow that the signature declares.
        UserRepository repository = client;
        Single orzo = repository.userService
                .userBookmarkedFeedItems(
                        userId, true, page)
                .compose(repository.subscribeOnTransformer);
        // The bookmarked and liked requests differ only in endpoint and mapper: this one uses
        // ConferenceSpaceMapper with selector 2, the liked one ConferenceFeedMapper with selector
        // 1.
        ConferenceMapper orzo1 = repository.conferenceMapper;
        Objects.requireNonNull(orzo1);
        return new SingleMap<>(orzo, new ConferenceSpaceMapper(orzo1, 2));
    }

    //doc: get liked feed items
    public final Single<Pair<List<NewsFeedItem>, ResponseWindow>> getLikedFeedItems(int userId, int page) {
        // Same shape as getBookmarkedFeedItems: service call with the flag true, scheduler
        // transformer, then a map step over the repository's conference mapper.
        UserRepository repository = client;
        Single orzo = repository.userService
                .userLikedFeedItems(
                        userId, true, page)
                .compose(repository.subscribeOnTransformer);
        ConferenceMapper orzo1 = repository.conferenceMapper;
        Objects.requireNonNull(orzo1);
        // ConferenceFeedMapper with selector 1 turns the raw response into the items paired with
        // their ResponseWindow.
        return new SingleMap<>(orzo, new ConferenceFeedMapper(orzo1, 1));
    }

    /**
     * A page of the items the user with this id liked (the home feed's LIKES tab).
     */
    public final Single<Pair<List<NewsFeedItem>, ResponseWindow>> loadLikedPage(int userId, int page) {
        // A plain delegation, so any change to getLikedFeedItems also changes what the LIKES tab
        // loads.
        return getLikedFeedItems(userId, page);
    }

    /**
     * A page of the items the user with this id bookmarked (the home feed's BOOKMARK tab).
     */
    public final Single<Pair<List<NewsFeedItem>, ResponseWindow>> loadBookmarkedPage(int userId, int page) {
        // A plain delegation, so any change to getBookmarkedFeedItems also changes what the
        // BOOKMARK tab loads.
        return getBookmarkedFeedItems(userId, page);
    }

    //doc: search users by name
    public final Single<List<User>> searchUsersByName(String name, int limit) {
        // name and limit reach the service unchanged; nothing here trims the name or rejects an
        // empty one.
        UserRepository repository = client;
        Single orzo = repository.userService
                .searchUserByName(name, limit)
                .compose(repository.subscribeOnTransformer);
        UserMapper orzo1 = repository.userMapper;
        Objects.requireNonNull(orzo1);
        // ParserMapper2 with selector 2 wraps the user mapper and turns the search response into
        // the list of users.
        Single convertMapper = new SingleMap<>(orzo, new ParserMapper2(orzo1, 2));
        return convertMapper;
    }

    //doc: get current user
    public final Single<User> fetchCurrentUser() {
        // The service call takes no id or email argument, unlike updateUser, which reads the
        // stored email first.
        UserRepository repository = client;
        Single orzo = repository.userService.getCurrentUser()
                .compose(repository.subscribeOnTransformer);
        UserMapper orzo2 = repository.userMapper;
        Objects.requireNonNull(orzo2);
        // CompositeMapper with selector 6 wraps the user mapper; it is applied before the success
        // callback below.
        CompositeMapper orzo1 = new CompositeMapper(orzo2, 6);
        // Mapping runs first, so ActionDispatcher selector 9 saves the mapped user.
        return new SingleDoOnSuccess<>(new SingleMap<>(orzo, orzo1), new ActionDispatcher(this, 9));
    }

    /**
     * Removes the session keys one at a time, starting with the authentication token; afterwards
     * getAuthToken returns null, getUserId returns -1, hasUserId returns false and the
     * notification getters fall back to true.
     */
    public final void clearUserData() {
        Prefser store = preferences.preferences;
        String preferenceKey = "authentication_token";
        store.remove(preferenceKey);
        Prefser store2 = preferences.preferences;
        String preferenceKey2 = "user_email";
        store2.remove(preferenceKey2);
        Prefser store3 = preferences.preferences;
        String preferenceKey3 = "user_first_name";
        store3.remove(preferenceKey3);
        Prefser store4 = preferences.preferences;
        String preferenceKey4 = "user_last_name";
        store4.remove(preferenceKey4);
        Prefser store5 = preferences.preferences;
        String preferenceKey5 = "user_id";
        store5.remove(preferenceKey5);
        Prefser store6 = preferences.preferences;
        String preferenceKey6 = "attendance_id";
        store6.remove(preferenceKey6);
        Prefser store7 = preferences.preferences;
        String preferenceKey7 = "user_organization";
        store7.remove(preferenceKey7);
        Prefser store8 = preferences.preferences;
        String preferenceKey8 = "user_location";
        store8.remove(preferenceKey8);
        Prefser store9 = preferences.preferences;
        String preferenceKey9 = "user_city";
        store9.remove(preferenceKey9);
        Prefser store10 = preferences.preferences;
        String preferenceKey10 = "user_state";
        store10.remove(preferenceKey10);
        Prefser store11 = preferences.preferences;
        String preferenceKey11 = "user_zip_code";
        store11.remove(preferenceKey11);
        Prefser store12 = preferences.preferences;
        String preferenceKey12 = "firebase_token";
        // Once the Firebase token is gone, the next loadUser call finds no saved token and takes
        // its first branch.
        store12.remove(preferenceKey12);
        Prefser store13 = preferences.preferences;
        String preferenceKey13 = "user_class_year";
        store13.remove(preferenceKey13);
        Prefser store14 = preferences.preferences;
        String preferenceKey14 = "user_website";
        store14.remove(preferenceKey14);
        Prefser store15 = preferences.preferences;
        String preferenceKey15 = "user_name";
        store15.remove(preferenceKey15);
        Prefser store16 = preferences.preferences;
        String preferenceKey16 = "notification_preference_liked_post";
        store16.remove(preferenceKey16);
        Prefser store17 = preferences.preferences;
        String preferenceKey17 = "notification_preference_commented_post";
        store17.remove(preferenceKey17);
        Prefser store18 = preferences.preferences;
        String preferenceKey18 = "notification_preference_liked_comment";
        store18.remove(preferenceKey18);
        Prefser store19 = preferences.preferences;
        String preferenceKey19 = "notification_preference_konnection_request";
        store19.remove(preferenceKey19);
        Prefser store20 = preferences.preferences;
        String preferenceKey20 = "notification_preference_konnection_accepted";
        store20.remove(preferenceKey20);
        Prefser store21 = preferences.preferences;
        String preferenceKey21 = "is_app_rated";
        // With the counter keys removed below, getLikedItemsCount and getPostedItemsCount fall
        // back to 0.
        store21.remove(preferenceKey21);
        Prefser store22 = preferences.preferences;
        String preferenceKey22 = "last_time_review_prompt_shown";
        store22.remove(preferenceKey22);
        Prefser store23 = preferences.preferences;
        String preferenceKey23 = "liked_items_count";
        store23.remove(preferenceKey23);
        Prefser store24 = preferences.preferences;
        String preferenceKey24 = "posted_items_count";
        store24.remove(preferenceKey24);
        Prefser store25 = preferences.preferences;
        String preferenceKey25 = "firebase_install_id";
        store25.remove(preferenceKey25);
        // app_install_date and conference_has_maps are not in this list and survive a clear.
        Prefser store26 = preferences.preferences;
        // With all four avatar paths removed, getAvatarUrl finds every size blank and returns the
        // null default of the original path.
        store26.remove("user_avatar_path");
        Prefser store27 = preferences.preferences;
        store27.remove("user_200_avatar");
        Prefser store28 = preferences.preferences;
        store28.remove("user_400_avatar");
        Prefser store29 = preferences.preferences;
        store29.remove("user_600_avatar");
        Prefser store30 = preferences.preferences;
        store30.remove("blurred_user_avatar_path");
        Prefser store31 = preferences.preferences;
        // The conference keys are cleared together with the user keys, so a sign-out also drops
        // the cached conference name, dates and colors.
        store31.remove("conference_id");
        Prefser store32 = preferences.preferences;
        store32.remove("conference_name");
        Prefser store33 = preferences.preferences;
        store33.remove("conference_start");
        Prefser store34 = preferences.preferences;
        store34.remove("conference_end");
        Prefser store35 = preferences.preferences;
        store35.remove("is_newsfeed_locked");
        Prefser store36 = preferences.preferences;
        store36.remove("is_admin");
        Prefser store37 = preferences.preferences;
        store37.remove("conference_text_color");
        Prefser store38 = preferences.preferences;
        store38.remove("conference_primary_color");
        Prefser store39 = preferences.preferences;
        store39.remove("conference_secondary_color");
        Prefser store40 = preferences.preferences;
        store40.remove("conference_is_chat_enabled");
    }

    /**
     * Defaults to an empty string rather than null when the key is missing or holds another type.
     */
    public final String getAppInstallDate() {
        UserPreferences preferences = this.preferences;
        Object publicValue = "";
        try {
            publicValue = preferences.preferences.get("app_install_date", String.class, "");
        } catch (ClassCastException e) {
            // The key goes in as the single format argument for %s; publicValue keeps its default
            // because the failed get never assigned it.
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"app_install_date"});
        }
        return (String) publicValue;
    }

    /**
     * Returns null when nothing is stored; getUser passes this value as the first avatar argument
     * of ImageValue.
     */
    public final String getAvatarPath() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_avatar_path", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_avatar_path"});
        }
        return (String) publicValue;
    }

    /**
     * Returns null when no email is stored, and updateUser throws in that case before building any
     * request.
     */
    public final String getEmail() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_email", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_email"});
        }
        return (String) publicValue;
    }

    /**
     * Defaults to an empty string, so getUser never gets null for the first name from this getter.
     */
    public final String getFirstName() {
        UserPreferences preferences = this.preferences;
        Object publicValue = "";
        try {
            publicValue = preferences.preferences.get("user_first_name", String.class, "");
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_first_name"});
        }
        return (String) publicValue;
    }

    /**
     * -1 is the "no user" sentinel, returned both when the key is missing and when it holds a
     * non-Integer value.
     */
    public final int getUserId() {
        UserPreferences preferences = this.preferences;
        Integer objectValue = -1;
        try {
            objectValue = preferences.preferences.get("user_id", Integer.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_id"});
        }
        // The cast and auto-unboxing turn the Integer into the int the method returns.
        return (Integer) objectValue;
    }

    public final String getLastName() {
        UserPreferences preferences = this.preferences;
        Object publicValue = "";
        try {
            publicValue = preferences.preferences.get("user_last_name", String.class, "");
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_last_name"});
        }
        return (String) publicValue;
    }

    /**
     * 0 is the fallback, so a cleared store reports no liked items rather than failing.
     */
    public final int getLikedItemsCount() {
        UserPreferences preferences = this.preferences;
        Integer objectValue = 0;
        try {
            objectValue = preferences.preferences.get("liked_items_count", Integer.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"liked_items_count"});
        }
        return (Integer) objectValue;
    }

    /**
     * Builds the User from stored preferences only, with no network call, so the result reflects
     * whatever saveUser and setSettings last wrote.
     */
    public final User getUser() {
        AutoValueUser.UserBuilder builder = new AutoValueUser.UserBuilder();
        builder.id = getUserId();
        builder.firstName = getFirstName();
        builder.lastName = getLastName();
        builder.authToken = getAuthToken();
        UserPreferences preferences = this.preferences;
        Object publicValue3 = null;
        try {
            publicValue3 = preferences.preferences.get("user_city", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_city"});
        }
        builder.city = (String) publicValue3;
        UserPreferences preferences2 = this.preferences;
        Object publicValue2 = null;
        try {
            publicValue2 = preferences2.preferences.get("user_state", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_state"});
        }
        builder.state = (String) publicValue2;
        UserPreferences preferences3 = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences3.preferences.get("user_zip_code", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_zip_code"});
        }
        builder.zipCode = (String) publicValue;
        builder.organization = getOrganization();
        // emptyToNull turns a stored "" into null, so an empty email reaches the built User as
        // null.
        builder.email = Strings.emptyToNull(getEmail());
        builder.postLikedNotify = isLikedPostNotificationEnabled();
        builder.postCommentNotify = isCommentedPostNotificationEnabled();
        builder.commentLikedNotify = isLikedCommentNotificationEnabled();
        builder.konnectionRequestNotify = isKonnectionRequestNotificationEnabled();
        builder.konnectionAcceptedNotify = isKonnectionAcceptedNotificationEnabled();
        // The five avatar strings are read here, each falling back to null, and combined into one
        // ImageValue below.
        String avatarUrl = getAvatarPath();
        UserPreferences userPreferences = this.preferences;
        Object blurredAvatarPublicValue = null;
        try {
            blurredAvatarPublicValue = userPreferences.preferences.get("blurred_user_avatar_path", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"blurred_user_avatar_path"});
        }
        String blurredUrl = (String) blurredAvatarPublicValue;
        UserPreferences userPreferences2 = this.preferences;
        Object avatar200PublicValue = null;
        try {
            avatar200PublicValue = userPreferences2.preferences.get("user_200_avatar", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_200_avatar"});
        }
        String avatar200Url = (String) avatar200PublicValue;
        UserPreferences userPreferences3 = this.preferences;
        Object avatar400PublicValue = null;
        try {
            avatar400PublicValue = userPreferences3.preferences.get("user_400_avatar", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_400_avatar"});
        }
        String avatar400Url = (String) avatar400PublicValue;
        String avatar600Url = getAvatar600Url();
        String secondAvatar600Url = getAvatar600Url();
        // ImageValue takes its arguments by position: original path, the 600 path in two slots,
        // then the 400, 200 and blurred paths.
        builder.avatar = new ImageValue(avatarUrl, avatar600Url, secondAvatar600Url, avatar400Url, avatar200Url, blurredUrl);
        Integer blockerId = 0;
        String missingFields = "";
        if (blockerId == null) {
            missingFields = " friendshipBlockerId";
        }
        if (missingFields.isEmpty()) {
            // The meta always gets 0 for both values, since nothing in the stored preferences
            // supplies them.
            builder.meta = new UserMeta(0, blockerId);
            return builder.build();
        }
        throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missingFields));
    }

    /**
     * Defaults to true, so a user who never saved this choice counts as opted in; saveUser and
     * setSettings both write this key.
     */
    public final boolean isCommentedPostNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Boolean objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_commented_post", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_commented_post"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * Same pattern as the other notification getters: true unless a Boolean false is stored under
     * this key.
     */
    public final boolean isKonnectionAcceptedNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Boolean objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_konnection_accepted", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_konnection_accepted"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * True unless a Boolean false is stored; a value of another type is logged and treated as
     * true.
     */
    public final boolean isKonnectionRequestNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Boolean objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_konnection_request", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_konnection_request"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * Defaults to true, matching the other four notification flags that getUser copies into the
     * builder.
     */
    public final boolean isLikedCommentNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Boolean objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_liked_comment", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_liked_comment"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * Feeds builder.postLikedNotify in getUser; a missing key yields true.
     */
    public final boolean isLikedPostNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Boolean objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_liked_post", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_liked_post"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * Returns null when unset, unlike the name getters, which default to an empty string.
     */
    public final String getOrganization() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_organization", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_organization"});
        }
        return (String) publicValue;
    }

    /**
     * Falls back to 0 like getLikedItemsCount; clearUserData removes the key, so a cleared store
     * reads 0.
     */
    public final int getPostedItemsCount() {
        UserPreferences preferences = this.preferences;
        Integer objectValue = 0;
        try {
            objectValue = preferences.preferences.get("posted_items_count", Integer.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"posted_items_count"});
        }
        return (Integer) objectValue;
    }

    // Returns the smallest non-blank avatar size, falling back to the original avatar path
    public final String getAvatarUrl() {
        // publicValue is shared by all four branches; each size is read once to test it and, if
        // not blank, read again to return it.
        Object publicValue = null;
        UserPreferences userPreferences = this.preferences;
        Object publicValue2 = null;
        try {
            publicValue2 = userPreferences.preferences.get("user_200_avatar", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_200_avatar"});
        }
        // For example, with the 200 key holding "" and the 400 key holding "u4.png", this test
        // fails because isNullOrEmpty treats "" as blank, and the next branch returns "u4.png".
        if (!Strings.isNullOrEmpty((String) publicValue2)) {
            UserPreferences userPreferences2 = this.preferences;
            try {
                publicValue = userPreferences2.preferences.get("user_200_avatar", String.class, null);
            } catch (ClassCastException e5) {
                Timber.w(e5, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_200_avatar"});
            }
            return (String) publicValue;
        }
        UserPreferences userPreferences3 = this.preferences;
        Object publicValue5 = null;
        try {
            publicValue5 = userPreferences3.preferences.get("user_400_avatar", String.class, null);
        } catch (ClassCastException e6) {
            Timber.w(e6, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_400_avatar"});
        }
        if (!Strings.isNullOrEmpty((String) publicValue5)) {
            UserPreferences userPreferences4 = this.preferences;
            try {
                publicValue = userPreferences4.preferences.get("user_400_avatar", String.class, null);
            } catch (ClassCastException e7) {
                Timber.w(e7, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_400_avatar"});
            }
            return (String) publicValue;
        }
        UserPreferences userPreferences5 = this.preferences;
        Object publicValue7 = null;
        try {
            publicValue7 = userPreferences5.preferences.get("user_600_avatar", String.class, null);
        } catch (ClassCastException e8) {
            Timber.w(e8, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_600_avatar"});
        }
        if (!Strings.isNullOrEmpty((String) publicValue7)) {
            UserPreferences userPreferences6 = this.preferences;
            try {
                publicValue = userPreferences6.preferences.get("user_600_avatar", String.class, null);
            } catch (ClassCastException e9) {
                Timber.w(e9, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_600_avatar"});
            }
            return (String) publicValue;
        }
        // The last fallback returns the original path without any blank check, so the result can
        // still be null or empty.
        UserPreferences userPreferences7 = this.preferences;
        try {
            publicValue = userPreferences7.preferences.get("user_avatar_path", String.class, null);
        } catch (ClassCastException e10) {
            Timber.w(e10, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_avatar_path"});
        }
        return (String) publicValue;
    }

    /**
     * getUser calls this twice to fill two ImageValue slots with the same stored value.
     */
    public final String getAvatar600Url() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_600_avatar", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_600_avatar"});
        }
        return (String) publicValue;
    }

    /**
     * Returns null when no token is stored, which getUser then copies into builder.authToken.
     */
    public final String getAuthToken() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("authentication_token", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"authentication_token"});
        }
        return (String) publicValue;
    }

    /**
     * Defaults to true when nothing has been stored under this key.
     */
    public final boolean hasConferenceMaps() {
        UserPreferences preferences = this.preferences;
        Boolean objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("conference_has_maps", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"conference_has_maps"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * Tests only that the key is present, not its value, so any stored id, even -1, makes this
     * true.
     */
    public final boolean hasUserId() {
        return this.preferences.preferences.contains("user_id");
    }

    /**
     * A null profile writes nothing, and each value is stored only when it is non-empty, so an
     * empty value keeps whatever was stored under that key before.
     */
    public final void saveProfile(UserNames profile) {
        if (profile != null) {
            if (!Strings.isNullOrEmpty(profile.getFirstName())) {
                this.preferences.put(UserPreferences.PreferenceKey.user200Avatar, profile.getFirstName());
            }
            if (!Strings.isNullOrEmpty(profile.getLastName())) {
                this.preferences.put(UserPreferences.PreferenceKey.user400Avatar, profile.getLastName());
            }
            if (!Strings.isNullOrEmpty(profile.getPreferredName())) {
                this.preferences.put(UserPreferences.PreferenceKey.user600Avatar, Strings.emptyToNull(profile.getPreferredName()));
            }
            if (!Strings.isNullOrEmpty(profile.getFullName())) {
                this.preferences.put(UserPreferences.PreferenceKey.userAvatarPath, Strings.emptyToNull(profile.getFullName()));
            }
            if (!Strings.isNullOrEmpty(profile.getNickname())) {
                this.preferences.put(UserPreferences.PreferenceKey.blurredUserAvatarPath, Strings.emptyToNull(profile.getNickname()));
            }
        }
    }

    /**
     * The text fields go through emptyToNull, so an empty name or city is written as null; the
     * auth token and email are written exactly as the User returns them.
     */
    public final void saveUser(User user) {
        this.preferences.put(UserPreferences.PreferenceKey.authenticationToken, user.getAuthToken());
        this.preferences.put(UserPreferences.PreferenceKey.userEmail, user.getEmail());
        this.preferences.put(UserPreferences.PreferenceKey.userFirstName, Strings.emptyToNull(user.getFirstName()));
        this.preferences.put(UserPreferences.PreferenceKey.userLastName, Strings.emptyToNull(user.getLastName()));
        this.preferences.put(UserPreferences.PreferenceKey.userOrganization, Strings.emptyToNull(user.getOrganization()));
        this.preferences.put(UserPreferences.PreferenceKey.userLocation, Strings.emptyToNull(user.getLocation()));
        this.preferences.put(UserPreferences.PreferenceKey.userCity, Strings.emptyToNull(user.getCity()));
        this.preferences.put(UserPreferences.PreferenceKey.userState, Strings.emptyToNull(user.getState()));
        this.preferences.put(UserPreferences.PreferenceKey.userZipCode, Strings.emptyToNull(user.getZipCode()));
        this.preferences.put(UserPreferences.PreferenceKey.userId, user.getId());
        // A missing class year is stored as the -1 sentinel; a class year of 5 is stored as 5.
        this.preferences.put(UserPreferences.PreferenceKey.userClassYear, user.getClassYear() == null ? -1 : user.getClassYear().intValue());
        this.preferences.put(UserPreferences.PreferenceKey.userWebsite, Strings.emptyToNull(user.getWebsite()));
        this.preferences.put(UserPreferences.PreferenceKey.userName, Strings.emptyToNull(user.getName()));
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceLikedPost, user.getLikedPostNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceCommentedPost, user.getCommentedPostNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceLikedComment, user.getLikedCommentNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceKonnectionRequest, user.getKonnectionRequestNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceKonnectionAccepted, user.getKonnectionAcceptedNotify());
        // Runs last, after all direct fields are written, and hands the user's names object to
        // saveProfile, which may be null.
        saveProfile(user.getUserNames());
    }

    //doc: load user
    public final Single<User> loadUser(String firebaseToken) {
        UserPreferences preferences = this.preferences;
        UserPreferences.PreferenceKey tokenKey = UserPreferences.PreferenceKey.firebaseToken;
        // The comparison below uses the token already stored, not the one passed in, to pick one
        // of three branches.
        String savedToken = (String) preferences.getFirebaseToken();
        if (savedToken == null) {
            // With no saved Firebase token, the chain is built from a fresh DeferredObservable
            // flat-mapped through TokenMapper, which receives the token passed in here rather than
            // anything read from preferences.
            return new SingleFlatMap<>(new DeferredObservable<>(), new TokenMapper(this, firebaseToken));
        } else if (!savedToken.equals(firebaseToken)) {
            // When the two tokens differ, the Single from client.updateFirebaseToken is returned
            // as it is, with no mapping or callback added here.
            this.preferences.put(tokenKey, savedToken);
            return this.client.updateFirebaseToken(savedToken);
        } else {
            // When the tokens match there is no network call; the user is rebuilt from preferences
            // and emitted at once through SingleJust.
            User user = getUser();
            return new SingleJust<>(user);
        }
    }

    public final String trimToNull(String str) {
        // A null input is returned as null; any other string has its leading and trailing
        // whitespace removed.
        return str != null ? str.trim() : str;
    }
    /**
     * The signed-in user (getUser) under the name the feature code uses.
     */
    public final User getCurrentUser() {
        // Each call rereads every key, so a saveUser between two calls changes what the second
        // call returns.
        return getUser();
    }

    /**
     * The signed-in user's id (getUserId), -1 when nobody is signed in.
     */
    public final int getCurrentUserId() {
        // Reads the stored id on every call rather than caching it.
        return getUserId();
    }

    /**
     * Users whose name matches, for @mention suggestions (searchUsersByName).
     */
    public final Single<List<User>> searchUsers(String name, int limit) {
        // Passes name and limit through unchanged, so mention suggestions use exactly the same
        // request and mapping as searchUsersByName.
        return searchUsersByName(name, limit);
    }


    /**
     * Keeps the notification choices the server saved under the keys the is*NotificationEnabled
     * getters read (see app.mapping.CallbackDispatcher kind 20).
     */
    public final void setSettings(app.model.Settings settings) {
        // settings is not null-checked, so a null argument throws a NullPointerException at this
        // first write; unlike saveUser, these writes use raw string keys on the Prefser store
        // directly.
        preferences.preferences.put("notification_preference_liked_post", settings.likedPostNotification);
        preferences.preferences.put("notification_preference_commented_post", settings.commentedPostNotification);
        preferences.preferences.put("notification_preference_liked_comment", settings.likedCommentNotification);
        preferences.preferences.put("notification_preference_konnection_request", settings.konnectionRequestNotification);
        preferences.preferences.put("notification_preference_konnection_accepted", settings.konnectionAcceptedNotification);
    }
}
