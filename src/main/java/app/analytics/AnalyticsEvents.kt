/*
 * Names each tracked screen for analytics by pairing a readable title with the simple name of the
 * UI class that shows it. Most screen names come from class references, so renaming one of those
 * classes changes the recorded name with no edit here. The two curated-video entries instead hold
 * a fixed literal that follows no class. Several entries share one class, so screenName alone does
 * not identify an entry, while every title here is distinct. The enum holds no other state or
 * behaviour.
 */
package app.analytics

import com.calmetix.ui.accesscode.AccessCodeActivity
import com.calmetix.ui.attendees.AttendeesFragment
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment
import com.calmetix.ui.auth.AuthActivity
import com.calmetix.ui.auth.signin.SignInActivity
import com.calmetix.ui.auth.socialauth.SocialAuthActivity
import com.calmetix.ui.chats.ChatsFragment
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity
import com.calmetix.ui.collection.CollectionActivity
import com.calmetix.ui.createpost.CreatePostActivity
import com.calmetix.ui.dialog.deletepostreason.DeletePostReasonDialogFragment
import com.calmetix.ui.dialog.editcomment.EditCommentDialogFragment
import com.calmetix.ui.dialog.forgotpassword.ForgotPasswordDialogFragment
import com.calmetix.ui.dialog.quiltalongcontest.SolridorDialogFragment
import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity
import com.calmetix.ui.dialog.videoplayer.VideoPlayerActivity
import com.calmetix.ui.gallery.GalleryActivity
import com.calmetix.ui.home.HomeFragment
import com.calmetix.ui.home.singlepost.SinglePostActivity
import com.calmetix.ui.likes.LikesActivity
import com.calmetix.ui.map.MapsFragment
import com.calmetix.ui.notifications.NotificationsFragment
import com.calmetix.ui.profile.ProfileFragment
import com.calmetix.ui.profile.editprofile.EditProfileActivity
import com.calmetix.ui.profile.profilesignup.ProfileSignUpActivity
import com.calmetix.ui.velnorix.VelnoRixFragment
import com.calmetix.ui.schedule.ScheduleFragment
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity
import com.calmetix.ui.schedule.notes.ScheduleDetailNotesActivity
import com.calmetix.ui.schedule.ratesession.RateSessionActivity
import com.calmetix.ui.schedule.sessionratings.SessionRatingsDialogFragment
import com.calmetix.ui.searchpreview.SearchPreviewActivity
import com.calmetix.ui.settings.SettingsActivity
import com.calmetix.ui.submitquilt.SubmitQuiltActivity
import com.calmetix.ui.welcomescreen.WelcomeScreenActivity
import notifications.NotificationSettingsFragment

/**
 * screenName is nullable because KClass.simpleName returns null for anonymous or local classes,
 * though no entry here uses one. Reordering the constants changes each ordinal and the order of
 * values().
 */
enum class AnalyticsEvents(val title: String, val screenName: String?) {
    ACCESS_CODE(
        "Access Code",
        AccessCodeActivity::class.simpleName
    ),
    ATTENDEES_PAGE(
        "Attendees Page",
        AttendeesPageFragment::class.simpleName
    ),
    AUTH_EDIT_PROFILE(
        "Auth Edit Profile",
        ProfileSignUpActivity::class.simpleName
    ),
    CHATS(
        "Chats",
        ChatsFragment::class.simpleName
    ),
    COLLECTION_ITEMS(
        "Collection Items",
        CollectionActivity::class.simpleName
    ),
    CONTEST_DIALOG(
        "Contest Dialog",
        SolridorDialogFragment::class.simpleName
    ),
    CONVERSATION(
        "Conversation",
        ChatDiscussionActivity::class.simpleName
    ),
    CREATE_POST(
        "Create Post",
        CreatePostActivity::class.simpleName
    ),
    /**
     * The screen name is a literal string rather than a class reference, so the compiler does not
     * check it and renaming a fragment leaves it unchanged.
     */
    CURATED_VIDEOS(
        "Curated Videos",
        "LorraLioFragment"
    ),
    /**
     * This entry shares its literal screen name with CURATED_VIDEOS. Its title is lowercase,
     * underscore-separated and ends in an underscore, unlike every other title here.
     */
    CURATED_VIDEOS_SINGLE_VIDEO(
        "curated_videos_",
        "LorraLioFragment"
    ),
    DELETE_POST_REASON_DIALOG(
        "Delete Post Reason Dialog",
        DeletePostReasonDialogFragment::class.simpleName
    ),
    EDIT_COMMENT_DIALOG(
        "Edit Comment Dialog",
        EditCommentDialogFragment::class.simpleName
    ),
    EDIT_PROFILE(
        "Edit Profile",
        EditProfileActivity::class.simpleName
    ),
    FEED_ITEM_LIKES(
        "Feed Item Likes",
        LikesActivity::class.simpleName
    ),
    FORGOT_PASSWORD_DIALOG(
        "Forgot Password Dialog",
        ForgotPasswordDialogFragment::class.simpleName
    ),
    GALLERY(
        "Gallery",
        GalleryActivity::class.simpleName
    ),
    /**
     * The title is "News Feed" rather than a form of the constant name HOME, so searching event
     * data by the constant's wording will not find it.
     */
    HOME(
        "News Feed",
        HomeFragment::class.simpleName
    ),
    LOG_IN(
        "Log In",
        SignInActivity::class.simpleName
    ),
    MAP(
        "Map",
        MapsFragment::class.simpleName
    ),
    NOTIFICATION_SETTINGS(
        "Notification Settings",
        NotificationSettingsFragment::class.simpleName
    ),
    NOTIFICATIONS(
        "Notifications",
        NotificationsFragment::class.simpleName
    ),
    /**
     * This entry and the next four all report ProfileFragment as the screen, so only the title
     * tells the profile tabs apart.
     */
    PROFILE_ACTIVITY(
        "Profile - Activity",
        ProfileFragment::class.simpleName
    ),
    PROFILE_BOOKMARKS(
        "Profile - Bookmarks",
        ProfileFragment::class.simpleName
    ),
    PROFILE_DORLALIN(
        "Profile - Dorlalin",
        ProfileFragment::class.simpleName
    ),
    PROFILE_LIKES(
        "Profile - Likes",
        ProfileFragment::class.simpleName
    ),
    PROFILE_MUTUAL(
        "Profile - Mutual",
        ProfileFragment::class.simpleName
    ),
    /**
     * The title speaks of quilt collections while the class is VelnoRixFragment; CONTEST_DIALOG
     * likewise takes its screen name from SolridorDialogFragment.
     */
    QUILT_COLLECTIONS(
        "Quilt Collections",
        VelnoRixFragment::class.simpleName
    ),
    QUILT_SUBMISSION_FORM(
        "Quilt Submission Form",
        SubmitQuiltActivity::class.simpleName
    ),
    /**
     * This entry is titled as a dialog, but its screen name comes from an Activity class, as with
     * REQUEST_KONNECTION_DIALOG, SESSION_NOTES_DIALOG and VIDEO_PLAYER_DIALOG.
     */
    RATE_SESSION_DIALOG(
        "Rate Session Dialog",
        RateSessionActivity::class.simpleName
    ),
    REQUEST_KONNECTION_DIALOG(
        "Request Konnection Dialog",
        RequestKonnectionDialogActivity::class.simpleName
    ),
    SCHEDULE_DETAIL(
        "Schedule Detail",
        ScheduleDetailActivity::class.simpleName
    ),
    /**
     * SCHEDULE_FULL and SCHEDULE_STARRED share ScheduleFragment, so only their titles separate
     * them.
     */
    SCHEDULE_FULL(
        "Schedule Full Schedule",
        ScheduleFragment::class.simpleName
    ),
    SCHEDULE_STARRED(
        "Schedule My Schedule",
        ScheduleFragment::class.simpleName
    ),
    SEARCH(
        "Search",
        SearchPreviewActivity::class.simpleName
    ),
    SESSION_NOTES_DIALOG(
        "Session Notes Dialog",
        ScheduleDetailNotesActivity::class.simpleName
    ),
    SESSION_RATINGS_DIALOG(
        "Session Ratings Dialog",
        SessionRatingsDialogFragment::class.simpleName
    ),
    SETTINGS(
        "Settings",
        SettingsActivity::class.simpleName
    ),
    SINGLE_POST(
        "Single Post",
        SinglePostActivity::class.simpleName
    ),
    /**
     * SIGN_UP, SOCIAL_SIGN_UP and LOG_IN each name a different auth activity, so sign-up and
     * log-in are recorded under different screen names.
     */
    SIGN_UP(
        "Sign Up",
        AuthActivity::class.simpleName
    ),
    SOCIAL_SIGN_UP(
        "Social Sign Up",
        SocialAuthActivity::class.simpleName
    ),
    SPLASH_SCREEN(
        "Splash Screen",
        WelcomeScreenActivity::class.simpleName
    ),
    VIDEO_PLAYER_DIALOG(
        "Video Player Dialog",
        VideoPlayerActivity::class.simpleName
    ),
    /**
     * Both Who's Here entries report AttendeesFragment, a different class from ATTENDEES_PAGE's
     * AttendeesPageFragment, so only the title separates attendees from vendors.
     */
    WHOS_HERE_ATTENDEES(
        "Who's Here - Attendees",
        AttendeesFragment::class.simpleName
    ),
    WHOS_HERE_VENDORS(
        "Who's Here - Vendors",
        AttendeesFragment::class.simpleName
    );
}
