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
import logging.ErrorReporter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import operators.DeferredObservable;
import operators.ErrorRecoveringObservable;
import operators.JustObservable;
import operators.MappedObservable;
import operators.SwitchObservable;
import paging.PaginationState;
import reactive.Observable;
import storage.PreferencesStore;
import strings.StringUtils;

public final class UserSession {

    public final UserPreferences preferences;
    public final UserRepository client;

    public UserSession(UserPreferences preferences, UserRepository client) {
        this.preferences = preferences;
        this.client = client;
    }


    //doc: update the current user
    public final Observable updateUser(String filename, String organization, String details, String location, File file, String extraInfo, String additionalInfo) {
        // The email is read from preferences, not passed in. Without a stored, non-blank email the
        // method throws at once, before any Observable exists, so callers see an exception rather
        // than an error emission.
        String email = getEmail();
        if (StringUtils.isBlank(email)) {
            throw new IllegalStateException("Trying to update the current user with invalid email!");
        }
        UserRepository repository = client;
        String trimmedFilename = trimToNull(filename);
        String trimmedOrganization = trimToNull(organization);
        String trimmedDetails = trimToNull(details);
        String trimmedLocation = trimToNull(location);
        String trimmedExtraInfo = trimToNull(extraInfo);
        String trimmedAdditionalInfo = trimToNull(additionalInfo);
        MultipartBody.Part part2 = null;
        // The avatar part is attached only when a file is given. Its form field name is
        // "user[avatar]" and its filename is taken from file.getName().
        if (file != null) {
            part2 = MultipartBody.Part.createFormData("user[avatar]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // The arguments to updateUserMultipart are positional. Reordering any of them sends a
        // value under the wrong form field.
        Observable orzo = repository.service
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
        UserMapper orzo1 = repository.userMapper;
        // The mapper is checked here, so a missing mapper fails when the chain is assembled
        // instead of later inside the stream.
        Objects.requireNonNull(orzo1);
        MappedObservable orzo3 = new MappedObservable<>(orzo, new FeedParserMapper(orzo1, 2));
        AppModule orzo4 = new AppModule(this, 1);
        // Errors from the update are recovered through AppModule bound to this session with
        // selector 1, not passed straight to the subscriber.
        return new ErrorRecoveringObservable<>(orzo3, orzo4);
    }

    //doc: get bookmarked feed items
    public final Observable<PaginationState<List<NewsFeedItem>, ResponseWindow>> getBookmarkedFeedItems(int page, int page_size) {
        UserRepository repository = client;
        Observable orzo = repository.service
                .userBookmarkedFeedItems(
                        page, true, page_size)
                .compose(repository.subscribeOnTransformer);
        ConferenceMapper orzo1 = repository.conferenceMapper;
        Objects.requireNonNull(orzo1);
        // Bookmarked items are mapped with ConferenceSpaceMapper selector 2. Liked items use
        // ConferenceFeedMapper selector 1, so the two lists are not shaped by the same mapper.
        return new MappedObservable<>(orzo, new ConferenceSpaceMapper(orzo1, 2));
    }

    //doc: get liked feed items
    public final Observable<PaginationState<List<NewsFeedItem>, ResponseWindow>> getLikedFeedItems(int page, int page_size) {
        UserRepository repository = client;
        Observable orzo = repository.service
                .userLikedFeedItems(
                        page, true, page_size)
                .compose(repository.subscribeOnTransformer);
        ConferenceMapper orzo1 = repository.conferenceMapper;
        Objects.requireNonNull(orzo1);
        return new MappedObservable<>(orzo, new ConferenceFeedMapper(orzo1, 1));
    }

    //doc: search users by name
    public final Observable<List<User>> searchUsersByName(String name, int limit) {
        UserRepository repository = client;
        Observable orzo = repository.service
                .searchUserByName(name, limit)
                .compose(repository.subscribeOnTransformer);
        UserMapper orzo1 = repository.userMapper;
        Objects.requireNonNull(orzo1);
        Observable convertMapper = new MappedObservable<>(orzo, new ParserMapper2(orzo1, 2));
        return convertMapper;
    }

    //doc: get current user
    public final Observable<User> fetchCurrentUser() {
        UserRepository repository = client;
        Observable orzo = repository.service.getCurrentUser()
                .compose(repository.subscribeOnTransformer);
        UserMapper orzo2 = repository.userMapper;
        Objects.requireNonNull(orzo2);
        CompositeMapper orzo1 = new CompositeMapper(orzo2, 6);
        // Mapping runs before error recovery, so a failure inside CompositeMapper is also handled
        // by ActionDispatcher selector 9.
        return new ErrorRecoveringObservable<>(new MappedObservable<>(orzo, orzo1), new ActionDispatcher(this, 9));
    }

    /**
     * Each key is removed only when present, so calling this on an already cleared store is a
     * no-op. Every removal is applied on its own, and apply() on Android SharedPreferences writes
     * to disk asynchronously.
     */
    public final void clearUserData() {
        PreferencesStore store = preferences.preferences;
        // The key is a non-null literal, so this null check and the ones after it can never throw.
        // They are kept in the same shape as the rest of the block.
        String preferenceKey = "authentication_token";
        if (preferenceKey == null) {
            throw new NullPointerException("key == null");
        } else if (store.contains(preferenceKey)) {
            store.sharedPreferences.remove(preferenceKey).apply();
        }
        PreferencesStore store2 = preferences.preferences;
        String preferenceKey2 = "user_email";
        if (preferenceKey2 == null) {
            throw new NullPointerException("key == null");
        } else if (store2.contains(preferenceKey2)) {
            store2.sharedPreferences.remove(preferenceKey2).apply();
        }
        PreferencesStore store3 = preferences.preferences;
        String preferenceKey3 = "user_first_name";
        if (preferenceKey3 == null) {
            throw new NullPointerException("key == null");
        } else if (store3.contains(preferenceKey3)) {
            store3.sharedPreferences.remove(preferenceKey3).apply();
        }
        PreferencesStore store4 = preferences.preferences;
        String preferenceKey4 = "user_last_name";
        if (preferenceKey4 == null) {
            throw new NullPointerException("key == null");
        } else if (store4.contains(preferenceKey4)) {
            store4.sharedPreferences.remove(preferenceKey4).apply();
        }
        PreferencesStore store5 = preferences.preferences;
        String preferenceKey5 = "user_id";
        if (preferenceKey5 == null) {
            throw new NullPointerException("key == null");
        } else if (store5.contains(preferenceKey5)) {
            store5.sharedPreferences.remove(preferenceKey5).apply();
        }
        PreferencesStore store6 = preferences.preferences;
        String preferenceKey6 = "attendance_id";
        if (preferenceKey6 == null) {
            throw new NullPointerException("key == null");
        } else if (store6.contains(preferenceKey6)) {
            store6.sharedPreferences.remove(preferenceKey6).apply();
        }
        PreferencesStore store7 = preferences.preferences;
        String preferenceKey7 = "user_organization";
        if (preferenceKey7 == null) {
            throw new NullPointerException("key == null");
        } else if (store7.contains(preferenceKey7)) {
            store7.sharedPreferences.remove(preferenceKey7).apply();
        }
        PreferencesStore store8 = preferences.preferences;
        String preferenceKey8 = "user_location";
        if (preferenceKey8 == null) {
            throw new NullPointerException("key == null");
        } else if (store8.contains(preferenceKey8)) {
            store8.sharedPreferences.remove(preferenceKey8).apply();
        }
        PreferencesStore store9 = preferences.preferences;
        String preferenceKey9 = "user_city";
        if (preferenceKey9 == null) {
            throw new NullPointerException("key == null");
        } else if (store9.contains(preferenceKey9)) {
            store9.sharedPreferences.remove(preferenceKey9).apply();
        }
        PreferencesStore store10 = preferences.preferences;
        String preferenceKey10 = "user_state";
        if (preferenceKey10 == null) {
            throw new NullPointerException("key == null");
        } else if (store10.contains(preferenceKey10)) {
            store10.sharedPreferences.remove(preferenceKey10).apply();
        }
        PreferencesStore store11 = preferences.preferences;
        String preferenceKey11 = "user_zip_code";
        if (preferenceKey11 == null) {
            throw new NullPointerException("key == null");
        } else if (store11.contains(preferenceKey11)) {
            store11.sharedPreferences.remove(preferenceKey11).apply();
        }
        PreferencesStore store12 = preferences.preferences;
        // The Firebase token is cleared as well, so the next loadUser takes the no-saved-token
        // branch.
        String preferenceKey12 = "firebase_token";
        if (preferenceKey12 == null) {
            throw new NullPointerException("key == null");
        } else if (store12.contains(preferenceKey12)) {
            store12.sharedPreferences.remove(preferenceKey12).apply();
        }
        PreferencesStore store13 = preferences.preferences;
        String preferenceKey13 = "user_class_year";
        if (preferenceKey13 == null) {
            throw new NullPointerException("key == null");
        } else if (store13.contains(preferenceKey13)) {
            store13.sharedPreferences.remove(preferenceKey13).apply();
        }
        PreferencesStore store14 = preferences.preferences;
        String preferenceKey14 = "user_website";
        if (preferenceKey14 == null) {
            throw new NullPointerException("key == null");
        } else if (store14.contains(preferenceKey14)) {
            store14.sharedPreferences.remove(preferenceKey14).apply();
        }
        PreferencesStore store15 = preferences.preferences;
        String preferenceKey15 = "user_name";
        if (preferenceKey15 == null) {
            throw new NullPointerException("key == null");
        } else if (store15.contains(preferenceKey15)) {
            store15.sharedPreferences.remove(preferenceKey15).apply();
        }
        PreferencesStore store16 = preferences.preferences;
        String preferenceKey16 = "notification_preference_liked_post";
        if (preferenceKey16 == null) {
            throw new NullPointerException("key == null");
        } else if (store16.contains(preferenceKey16)) {
            store16.sharedPreferences.remove(preferenceKey16).apply();
        }
        PreferencesStore store17 = preferences.preferences;
        String preferenceKey17 = "notification_preference_commented_post";
        if (preferenceKey17 == null) {
            throw new NullPointerException("key == null");
        } else if (store17.contains(preferenceKey17)) {
            store17.sharedPreferences.remove(preferenceKey17).apply();
        }
        PreferencesStore store18 = preferences.preferences;
        String preferenceKey18 = "notification_preference_liked_comment";
        if (preferenceKey18 == null) {
            throw new NullPointerException("key == null");
        } else if (store18.contains(preferenceKey18)) {
            store18.sharedPreferences.remove(preferenceKey18).apply();
        }
        PreferencesStore store19 = preferences.preferences;
        String preferenceKey19 = "notification_preference_konnection_request";
        if (preferenceKey19 == null) {
            throw new NullPointerException("key == null");
        } else if (store19.contains(preferenceKey19)) {
            store19.sharedPreferences.remove(preferenceKey19).apply();
        }
        PreferencesStore store20 = preferences.preferences;
        String preferenceKey20 = "notification_preference_konnection_accepted";
        if (preferenceKey20 == null) {
            throw new NullPointerException("key == null");
        } else if (store20.contains(preferenceKey20)) {
            store20.sharedPreferences.remove(preferenceKey20).apply();
        }
        PreferencesStore store21 = preferences.preferences;
        String preferenceKey21 = "is_app_rated";
        if (preferenceKey21 == null) {
            throw new NullPointerException("key == null");
        } else if (store21.contains(preferenceKey21)) {
            store21.sharedPreferences.remove(preferenceKey21).apply();
        }
        PreferencesStore store22 = preferences.preferences;
        // Counters and review-prompt state are reset too, so after sign-out the getters return
        // their defaults (0 for the counts).
        String preferenceKey22 = "last_time_review_prompt_shown";
        if (preferenceKey22 == null) {
            throw new NullPointerException("key == null");
        } else if (store22.contains(preferenceKey22)) {
            store22.sharedPreferences.remove(preferenceKey22).apply();
        }
        PreferencesStore store23 = preferences.preferences;
        String preferenceKey23 = "liked_items_count";
        if (preferenceKey23 == null) {
            throw new NullPointerException("key == null");
        } else if (store23.contains(preferenceKey23)) {
            store23.sharedPreferences.remove(preferenceKey23).apply();
        }
        PreferencesStore store24 = preferences.preferences;
        String preferenceKey24 = "posted_items_count";
        if (preferenceKey24 == null) {
            throw new NullPointerException("key == null");
        } else if (store24.contains(preferenceKey24)) {
            store24.sharedPreferences.remove(preferenceKey24).apply();
        }
        PreferencesStore store25 = preferences.preferences;
        String preferenceKey25 = "firebase_install_id";
        if (preferenceKey25 == null) {
            throw new NullPointerException("key == null");
        } else if (store25.contains(preferenceKey25)) {
            store25.sharedPreferences.remove(preferenceKey25).apply();
        }
        // From here on the avatar and conference keys are removed without the null check, with the
        // same effect as above. app_install_date and conference_has_maps are not in this list and
        // survive a clear.
        PreferencesStore store26 = preferences.preferences;
        if (store26.contains("user_avatar_path")) {
            store26.sharedPreferences.remove("user_avatar_path").apply();
        }
        PreferencesStore store27 = preferences.preferences;
        if (store27.contains("user_200_avatar")) {
            store27.sharedPreferences.remove("user_200_avatar").apply();
        }
        PreferencesStore store28 = preferences.preferences;
        if (store28.contains("user_400_avatar")) {
            store28.sharedPreferences.remove("user_400_avatar").apply();
        }
        PreferencesStore store29 = preferences.preferences;
        if (store29.contains("user_600_avatar")) {
            store29.sharedPreferences.remove("user_600_avatar").apply();
        }
        PreferencesStore store30 = preferences.preferences;
        if (store30.contains("blurred_user_avatar_path")) {
            store30.sharedPreferences.remove("blurred_user_avatar_path").apply();
        }
        PreferencesStore store31 = preferences.preferences;
        if (store31.contains("conference_id")) {
            store31.sharedPreferences.remove("conference_id").apply();
        }
        PreferencesStore store32 = preferences.preferences;
        if (store32.contains("conference_name")) {
            store32.sharedPreferences.remove("conference_name").apply();
        }
        PreferencesStore store33 = preferences.preferences;
        if (store33.contains("conference_start")) {
            store33.sharedPreferences.remove("conference_start").apply();
        }
        PreferencesStore store34 = preferences.preferences;
        if (store34.contains("conference_end")) {
            store34.sharedPreferences.remove("conference_end").apply();
        }
        PreferencesStore store35 = preferences.preferences;
        if (store35.contains("is_newsfeed_locked")) {
            store35.sharedPreferences.remove("is_newsfeed_locked").apply();
        }
        PreferencesStore store36 = preferences.preferences;
        if (store36.contains("is_admin")) {
            store36.sharedPreferences.remove("is_admin").apply();
        }
        PreferencesStore store37 = preferences.preferences;
        if (store37.contains("conference_text_color")) {
            store37.sharedPreferences.remove("conference_text_color").apply();
        }
        PreferencesStore store38 = preferences.preferences;
        if (store38.contains("conference_primary_color")) {
            store38.sharedPreferences.remove("conference_primary_color").apply();
        }
        PreferencesStore store39 = preferences.preferences;
        if (store39.contains("conference_secondary_color")) {
            store39.sharedPreferences.remove("conference_secondary_color").apply();
        }
        PreferencesStore store40 = preferences.preferences;
        if (store40.contains("conference_is_chat_enabled")) {
            store40.sharedPreferences.remove("conference_is_chat_enabled").apply();
        }
    }

    /**
     * Every getter below follows one pattern. A stored value of another type throws
     * ClassCastException, which is reported and replaced by the default. A missing key also yields
     * the default. This one defaults to "".
     */
    public final String getAppInstallDate() {
        UserPreferences preferences = this.preferences;
        Object publicValue = "";
        try {
            publicValue = preferences.preferences.get("app_install_date", String.class, "");
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"app_install_date"});
        }
        return (String) publicValue;
    }

    public final String getAvatarPath() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_avatar_path", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_avatar_path"});
        }
        return (String) publicValue;
    }

    /**
     * The default is null here, not "". updateUser relies on isBlank rejecting that null.
     */
    public final String getEmail() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_email", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_email"});
        }
        return (String) publicValue;
    }

    public final String getFirstName() {
        UserPreferences preferences = this.preferences;
        Object publicValue = "";
        try {
            publicValue = preferences.preferences.get("user_first_name", String.class, "");
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_first_name"});
        }
        return (String) publicValue;
    }

    /**
     * Returns -1 when no id is stored or the stored value is not an Integer. Use hasUserId to tell
     * a real id from the default.
     */
    public final int getUserId() {
        UserPreferences preferences = this.preferences;
        Object objectValue = -1;
        try {
            objectValue = preferences.preferences.get("user_id", Integer.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_id"});
        }
        // The Integer is unboxed on return. The default of -1 cannot be null, so this never throws
        // NPE.
        return (Integer) objectValue;
    }

    public final String getLastName() {
        UserPreferences preferences = this.preferences;
        Object publicValue = "";
        try {
            publicValue = preferences.preferences.get("user_last_name", String.class, "");
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_last_name"});
        }
        return (String) publicValue;
    }

    /**
     * Defaults to 0. getPostedItemsCount behaves the same.
     */
    public final int getLikedItemsCount() {
        UserPreferences preferences = this.preferences;
        Object objectValue = 0;
        try {
            objectValue = preferences.preferences.get("liked_items_count", Integer.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"liked_items_count"});
        }
        return (Integer) objectValue;
    }

    /**
     * Builds the User only from preferences, with no network call. Fields never saved come back as
     * their getter defaults (id -1, names "", city, state and zip null, notification flags true).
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
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_city"});
        }
        builder.city = (String) publicValue3;
        UserPreferences preferences2 = this.preferences;
        Object publicValue2 = null;
        try {
            publicValue2 = preferences2.preferences.get("user_state", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_state"});
        }
        builder.state = (String) publicValue2;
        UserPreferences preferences3 = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences3.preferences.get("user_zip_code", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_zip_code"});
        }
        builder.zipCode = (String) publicValue;
        builder.organization = getOrganization();
        // A blank stored email becomes null on the User instead of "".
        builder.email = StringUtils.nullIfBlank(getEmail());
        builder.postLikedNotify = isLikedPostNotificationEnabled();
        builder.postCommentNotify = isCommentedPostNotificationEnabled();
        builder.commentLikedNotify = isLikedCommentNotificationEnabled();
        builder.konnectionRequestNotify = isKonnectionRequestNotificationEnabled();
        builder.konnectionAcceptedNotify = isKonnectionAcceptedNotificationEnabled();
        String avatarUrl = getAvatarPath();
        UserPreferences userPreferences = this.preferences;
        Object blurredAvatarPublicValue = null;
        try {
            blurredAvatarPublicValue = userPreferences.preferences.get("blurred_user_avatar_path", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"blurred_user_avatar_path"});
        }
        String blurredUrl = (String) blurredAvatarPublicValue;
        UserPreferences userPreferences2 = this.preferences;
        Object avatar200PublicValue = null;
        try {
            avatar200PublicValue = userPreferences2.preferences.get("user_200_avatar", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_200_avatar"});
        }
        String avatar200Url = (String) avatar200PublicValue;
        UserPreferences userPreferences3 = this.preferences;
        Object avatar400PublicValue = null;
        try {
            avatar400PublicValue = userPreferences3.preferences.get("user_400_avatar", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_400_avatar"});
        }
        String avatar400Url = (String) avatar400PublicValue;
        // The 600 URL is read twice and passed in two ImageValue slots. Both always hold the same
        // value.
        String avatar600Url = getAvatar600Url();
        String secondAvatar600Url = getAvatar600Url();
        builder.image = new ImageValue(avatarUrl, avatar600Url, secondAvatar600Url, avatar400Url, avatar200Url, blurredUrl);
        // blockerId is the constant 0, so missingFields stays "" and the throw below is never
        // reached. meta is always UserMeta(0, 0).
        Integer blockerId = 0;
        String missingFields = "";
        if (blockerId == null) {
            missingFields = " friendshipBlockerId";
        }
        if (missingFields.isEmpty()) {
            builder.meta = new UserMeta(0, blockerId);
            return builder.build();
        }
        throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missingFields));
    }

    /**
     * All five notification flags default to true, so an account that never saved a choice counts
     * as opted in.
     */
    public final boolean isCommentedPostNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Object objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_commented_post", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_commented_post"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    public final boolean isKonnectionAcceptedNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Object objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_konnection_accepted", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_konnection_accepted"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    public final boolean isKonnectionRequestNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Object objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_konnection_request", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_konnection_request"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    public final boolean isLikedCommentNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Object objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_liked_comment", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_liked_comment"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    public final boolean isLikedPostNotificationEnabled() {
        UserPreferences preferences = this.preferences;
        Object objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("notification_preference_liked_post", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"notification_preference_liked_post"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * Defaults to null, unlike the name getters, which default to "".
     */
    public final String getOrganization() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_organization", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_organization"});
        }
        return (String) publicValue;
    }

    public final int getPostedItemsCount() {
        UserPreferences preferences = this.preferences;
        Object objectValue = 0;
        try {
            objectValue = preferences.preferences.get("posted_items_count", Integer.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"posted_items_count"});
        }
        return (Integer) objectValue;
    }

    // Returns the smallest non-blank avatar size, falling back to the original avatar path
    public final String getAvatarUrl() {
        Object publicValue = null;
        UserPreferences userPreferences = this.preferences;
        Object publicValue2 = null;
        try {
            publicValue2 = userPreferences.preferences.get("user_200_avatar", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_200_avatar"});
        }
        // A blank size such as "  " is skipped rather than returned. The final fallback path is
        // returned as is, even if blank.
        if (!StringUtils.isBlank((String) publicValue2)) {
            UserPreferences userPreferences2 = this.preferences;
            try {
                publicValue = userPreferences2.preferences.get("user_200_avatar", String.class, null);
            } catch (ClassCastException e5) {
                ErrorReporter.report(e5, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_200_avatar"});
            }
            return (String) publicValue;
        }
        UserPreferences userPreferences3 = this.preferences;
        Object publicValue5 = null;
        try {
            publicValue5 = userPreferences3.preferences.get("user_400_avatar", String.class, null);
        } catch (ClassCastException e6) {
            ErrorReporter.report(e6, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_400_avatar"});
        }
        if (!StringUtils.isBlank((String) publicValue5)) {
            UserPreferences userPreferences4 = this.preferences;
            try {
                publicValue = userPreferences4.preferences.get("user_400_avatar", String.class, null);
            } catch (ClassCastException e7) {
                ErrorReporter.report(e7, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_400_avatar"});
            }
            return (String) publicValue;
        }
        UserPreferences userPreferences5 = this.preferences;
        Object publicValue7 = null;
        try {
            publicValue7 = userPreferences5.preferences.get("user_600_avatar", String.class, null);
        } catch (ClassCastException e8) {
            ErrorReporter.report(e8, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_600_avatar"});
        }
        if (!StringUtils.isBlank((String) publicValue7)) {
            UserPreferences userPreferences6 = this.preferences;
            try {
                publicValue = userPreferences6.preferences.get("user_600_avatar", String.class, null);
            } catch (ClassCastException e9) {
                ErrorReporter.report(e9, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_600_avatar"});
            }
            return (String) publicValue;
        }
        UserPreferences userPreferences7 = this.preferences;
        try {
            publicValue = userPreferences7.preferences.get("user_avatar_path", String.class, null);
        } catch (ClassCastException e10) {
            ErrorReporter.report(e10, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_avatar_path"});
        }
        return (String) publicValue;
    }

    public final String getAvatar600Url() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("user_600_avatar", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"user_600_avatar"});
        }
        return (String) publicValue;
    }

    public final String getAuthToken() {
        UserPreferences preferences = this.preferences;
        Object publicValue = null;
        try {
            publicValue = preferences.preferences.get("authentication_token", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"authentication_token"});
        }
        return (String) publicValue;
    }

    /**
     * Defaults to true when the key is missing or has the wrong type. clearUserData does not
     * remove this key.
     */
    public final boolean hasConferenceMaps() {
        UserPreferences preferences = this.preferences;
        Object objectValue = Boolean.TRUE;
        try {
            objectValue = preferences.preferences.get("conference_has_maps", Boolean.class, objectValue);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", (Object[]) new Object[]{"conference_has_maps"});
        }
        return ((Boolean) objectValue).booleanValue();
    }

    /**
     * Checks only that the key exists. A stored -1 still counts as having an id.
     */
    public final boolean hasUserId() {
        return this.preferences.preferences.contains("user_id");
    }

    /**
     * A null profile is ignored. Blank fields leave the existing stored value untouched instead of
     * clearing it.
     */
    public final void saveProfile(UserNames profile) {
        if (profile != null) {
            if (!StringUtils.isBlank(profile.getFirstName())) {
                // UserNames fields are written under the avatar keys read by getAvatarUrl and
                // getUser: first name to user200Avatar, last name to user400Avatar, preferred name
                // to user600Avatar, full name to userAvatarPath, nickname to
                // blurredUserAvatarPath.
                this.preferences.put(UserPreferences.PreferenceKey.user200Avatar, profile.getFirstName());
            }
            if (!StringUtils.isBlank(profile.getLastName())) {
                this.preferences.put(UserPreferences.PreferenceKey.user400Avatar, profile.getLastName());
            }
            if (!StringUtils.isBlank(profile.getPreferredName())) {
                // The value was just checked as non-blank, so nullIfBlank has no effect here.
                this.preferences.put(UserPreferences.PreferenceKey.user600Avatar, StringUtils.nullIfBlank(profile.getPreferredName()));
            }
            if (!StringUtils.isBlank(profile.getFullName())) {
                this.preferences.put(UserPreferences.PreferenceKey.userAvatarPath, StringUtils.nullIfBlank(profile.getFullName()));
            }
            if (!StringUtils.isBlank(profile.getNickname())) {
                this.preferences.put(UserPreferences.PreferenceKey.blurredUserAvatarPath, StringUtils.nullIfBlank(profile.getNickname()));
            }
        }
    }

    /**
     * user must be non-null. Auth token and email are stored as given, while blank text fields are
     * stored as null.
     */
    public final void saveUser(User user) {
        this.preferences.put(UserPreferences.PreferenceKey.authenticationToken, user.getAuthToken());
        this.preferences.put(UserPreferences.PreferenceKey.userEmail, user.getEmail());
        this.preferences.put(UserPreferences.PreferenceKey.userFirstName, StringUtils.nullIfBlank(user.getFirstName()));
        this.preferences.put(UserPreferences.PreferenceKey.userLastName, StringUtils.nullIfBlank(user.getLastName()));
        this.preferences.put(UserPreferences.PreferenceKey.userOrganization, StringUtils.nullIfBlank(user.getOrganization()));
        this.preferences.put(UserPreferences.PreferenceKey.userLocation, StringUtils.nullIfBlank(user.getLocation()));
        this.preferences.put(UserPreferences.PreferenceKey.userCity, StringUtils.nullIfBlank(user.getCity()));
        this.preferences.put(UserPreferences.PreferenceKey.userState, StringUtils.nullIfBlank(user.getState()));
        this.preferences.put(UserPreferences.PreferenceKey.userZipCode, StringUtils.nullIfBlank(user.getZipCode()));
        // The id is stored under the key that hasUserId and getUserId read.
        this.preferences.put(UserPreferences.PreferenceKey.userId, user.getId());
        // A missing class year is stored as -1 rather than left unset.
        this.preferences.put(UserPreferences.PreferenceKey.userClassYear, user.getClassYear() == null ? -1 : user.getClassYear().intValue());
        this.preferences.put(UserPreferences.PreferenceKey.userWebsite, StringUtils.nullIfBlank(user.getWebsite()));
        this.preferences.put(UserPreferences.PreferenceKey.userName, StringUtils.nullIfBlank(user.getName()));
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceLikedPost, user.getLikedPostNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceCommentedPost, user.getCommentedPostNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceLikedComment, user.getLikedCommentNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceKonnectionRequest, user.getKonnectionRequestNotify());
        this.preferences.put(UserPreferences.PreferenceKey.notificationPreferenceKonnectionAccepted, user.getKonnectionAcceptedNotify());
        // Runs last, so the profile fields it writes come from the same user saved above.
        saveProfile(user.getUserNames());
    }

    //doc: load user
    public final Observable<User> loadUser(String firebaseToken) {
        UserPreferences preferences = this.preferences;
        UserPreferences.PreferenceKey tokenKey = UserPreferences.PreferenceKey.firebaseToken;
        String savedToken = (String) preferences.getFirebaseToken();
        if (savedToken == null) {
            // With no saved Firebase token, the chain is built from a fresh DeferredObservable
            // switched through TokenMapper, which receives the token passed in here rather than
            // anything read from preferences.
            return new SwitchObservable<>(new DeferredObservable<>(), new TokenMapper(this, firebaseToken));
        } else if (!savedToken.equals(firebaseToken)) {
            // This writes the saved token, not the argument, back under the firebaseToken key
            // before the update call is made with that same saved token.
            this.preferences.put(tokenKey, savedToken);
            return this.client.updateFirebaseToken(savedToken);
        } else {
            // The cached User is built from preferences only when the saved and passed tokens are
            // equal, so this branch makes no network call.
            User user = getUser();
            return new JustObservable<>(user);
        }
    }

    /**
     * Only trims. Null stays null, but an all-whitespace string becomes "" rather than null, so
     * updateUser still sends an empty part for it.
     */
    public final String trimToNull(String str) {
        return str != null ? str.trim() : str;
    }
}
