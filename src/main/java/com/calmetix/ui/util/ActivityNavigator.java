package com.calmetix.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calmetix.ui.auth.AuthActivity;
import com.calmetix.ui.auth.signin.SignInActivity;
import com.calmetix.ui.auth.socialauth.SocialAuthActivity;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.createpost.CreatePostActivity;
import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;
import com.calmetix.ui.dialog.videoplayer.VideoPlayerActivity;
import com.calmetix.ui.hashtag.HashTagActivity;
import com.calmetix.ui.home.singlepost.SinglePostActivity;
import com.calmetix.ui.likes.LikesActivity;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.profile.host.ProfileHostActivity;
import com.calmetix.ui.welcomescreen.WelcomeScreenActivity;

import app.model.Conversation;
import app.model.Event;
import app.model.NewsFeedItem;
import app.model.User;
import app.mvp.MvpView2;

/**
 * Opens the app's screens and the outside apps (browser, dialer, mail, maps, Play Store). One
 * instance lives in the app component and holds the application context; screens are started
 * through the calling view, so a fragment's view receives its own activity results. The few
 * methods without a view start from the application context in a new task.
 */
public final class ActivityNavigator {

    /**
     * Flags of a start that replaces the whole back stack (NEW_TASK | CLEAR_TASK).
     */
    public static final int CLEAR_TASK_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    public final Context context;

    public ActivityNavigator(Context context) {
        this.context = context;
    }

    // region App entry and account screens

    /**
     * The conference main screen on a fresh back stack.
     */
    public final void openMainCleared(MvpView2 view) {
        view.startActivity(new Intent(context, MainActivity.class).setFlags(CLEAR_TASK_FLAGS));
    }

    /**
     * The conference main screen on a fresh back stack (openMainCleared), under the name the
     * sign-in and sign-up completion actions use once the saved conference has loaded.
     */
    public final void attachView(MvpView2 view) {
        openMainCleared(view);
    }

    /**
     * Home after the profile was saved: the conference main screen, replacing the sign-up screens.
     */
    public final void openHome(MvpView2 view) {
        openMainCleared(view);
    }

    public final void showHome(MvpView2 view) {
        openHome(view);
    }

    /**
     * The global conference list on a fresh back stack, used once no conference is selected or
     * right after signing in.
     */
    public final void openConferences(MvpView2 view) {
        view.startActivity(new Intent(context, ConferencesActivity.class).setFlags(CLEAR_TASK_FLAGS));
    }

    /**
     * Start screen after a sign-in when no conference is selected: the conference list.
     */
    public final void showStart(MvpView2 view) {
        openConferences(view);
    }

    /**
     * The sign-up hub on a fresh back stack, for a user who is not signed in.
     */
    public final void openAuth(MvpView2 view) {
        view.startActivity(new Intent(context, SocialAuthActivity.class).setFlags(CLEAR_TASK_FLAGS));
    }

    /**
     * The email sign-up form, on top of the hub.
     */
    public final void openEmailSignUp(MvpView2 view) {
        view.startActivity(new Intent(context, AuthActivity.class));
    }

    /**
     * The log-in screen. clearTask drops every screen below it, as after signing out.
     */
    public final void openSignIn(MvpView2 view, boolean clearTask) {
        Intent intent = new Intent(context, SignInActivity.class);
        if (clearTask) {
            intent.setFlags(CLEAR_TASK_FLAGS);
        }
        view.startActivity(intent);
    }

    /**
     * Same screen as openSignIn; the hub's "log in" buttons call it by this name.
     */
    public final void openLogIn(MvpView2 view, boolean clearTask) {
        openSignIn(view, clearTask);
    }

    /**
     * Opens a conference found by invite code through its splash, replacing the back stack. There
     * is no calling view here, so the start goes through the application context.
     */
    public final void openConference(Event conference) {
        context.startActivity(new Intent(context, WelcomeScreenActivity.class)
                .putExtra(WelcomeScreenActivity.EXTRA_CONFERENCE, conference)
                .setFlags(CLEAR_TASK_FLAGS));
    }

    /**
     * The access code screen: a show joined by its invite code, or one of the user's own shows.
     */
    public final void openAccessCode(MvpView2 view) {
        view.startActivity(new Intent(context, com.calmetix.ui.accesscode.AccessCodeActivity.class));
    }

    // endregion

    // region Posts, likes and hash tags

    /**
     * One feed post. requestCode 102 lets the feed refresh the post on return; -1 starts it
     * without waiting for a result.
     */
    public final void openSinglePostForResult(MvpView2 view, int feedItemId, int conferenceId,
            boolean focusComment, boolean fromGlobalFeed, int requestCode) {
        view.startActivityForResult(
                SinglePostActivity.createIntent(context, feedItemId, conferenceId, focusComment, fromGlobalFeed),
                requestCode);
    }

    /**
     * One collection item, loaded by its collection and item ids.
     */
    public final void openSinglePost(MvpView2 view, int collectionId, int collectionItemId) {
        view.startActivity(new Intent(context, SinglePostActivity.class)
                .putExtra(SinglePostActivity.COLLECTION_ID_EXTRA, collectionId)
                .putExtra(SinglePostActivity.COLLECTION_ITEM_ID_EXTRA, collectionItemId));
    }

    /**
     * One collection item that is already loaded, handed over whole.
     */
    public final void openSinglePostWithItem(MvpView2 view, Conversation collectionItem, int requestCode) {
        view.startActivityForResult(new Intent(context, SinglePostActivity.class)
                .putExtra(SinglePostActivity.COLLECTION_ITEM_EXTRA, collectionItem), requestCode);
    }

    /**
     * Same as openSinglePostWithItem; the collection screen opens its rows by this name.
     */
    public final void openConversation(MvpView2 view, Conversation collectionItem, int requestCode) {
        openSinglePostWithItem(view, collectionItem, requestCode);
    }

    /**
     * Same as openSinglePostWithItem, under the name the collection rows' click handlers use.
     */
    public final void showCollectionItem(MvpView2 view, Conversation collectionItem, int requestCode) {
        openSinglePostWithItem(view, collectionItem, requestCode);
    }

    /**
     * Marks the calling screen's result as changed, so the feed below reloads when it returns.
     */
    public final void setFeedChangedResult(MvpView2 view) {
        view.getActivity2().setResult(Activity.RESULT_OK);
    }

    /**
     * A new post in the given conference.
     */
    public final void openCreatePostById(MvpView2 view, int conferenceId) {
        view.startActivity(new Intent(context, CreatePostActivity.class)
                .putExtra(CreatePostActivity.CONFERENCE_ID_EXTRA, conferenceId));
    }

    /**
     * The post editor filled with an existing post or a saved draft.
     */
    public final void openCreatePostWithDraft(MvpView2 view, NewsFeedItem feedItem) {
        view.startActivity(new Intent(context, CreatePostActivity.class)
                .putExtra(CreatePostActivity.FEED_ITEM_EXTRA, feedItem));
    }

    /**
     * Editing one's own post; the editor is the same as for drafts.
     */
    public final void openEditPost(MvpView2 view, NewsFeedItem feedItem) {
        openCreatePostWithDraft(view, feedItem);
    }

    /**
     * Who liked a feed post.
     */
    public final void openLikes(MvpView2 view, int feedItemId, int conferenceId) {
        view.startActivity(new Intent(context, LikesActivity.class)
                .putExtra(LikesActivity.EXTRA_POST_ID, feedItemId)
                .putExtra(LikesActivity.EXTRA_CONFERENCE_ID, conferenceId));
    }

    /**
     * Same as openLikes; the single post screen calls it by this name.
     */
    public final void openLikers(MvpView2 view, int feedItemId, int conferenceId) {
        openLikes(view, feedItemId, conferenceId);
    }

    /**
     * Who liked a collection item.
     */
    public final void openCollectionItemLikers(MvpView2 view, int collectionId, int collectionItemId) {
        view.startActivity(new Intent(context, LikesActivity.class)
                .putExtra(LikesActivity.EXTRA_COLLECTION_ID, collectionId)
                .putExtra(LikesActivity.EXTRA_COLLECTION_ITEM_ID, collectionItemId));
    }

    /**
     * Same as openCollectionItemLikers; the collection screen calls it by this name.
     */
    public final void openLikesList(MvpView2 view, int collectionId, int collectionItemId) {
        openCollectionItemLikers(view, collectionId, collectionItemId);
    }

    /**
     * The feed of one hash tag; fromGlobalFeed searches the global feed instead of the
     * conference's.
     */
    public final void openHashTag(MvpView2 view, String hashTag, boolean fromGlobalFeed) {
        view.startActivity(new Intent(context, HashTagActivity.class)
                .putExtra(HashTagActivity.HASH_TAG_EXTRA, hashTag)
                .putExtra(HashTagActivity.FROM_GLOBAL_FEED_EXTRA, fromGlobalFeed));
    }

    /**
     * The conference feed of one hash tag.
     */
    public final void openHashTag(MvpView2 view, String hashTag) {
        openHashTag(view, hashTag, false);
    }

    /**
     * A tapped mention or tag in a post, opened like a hash tag.
     */
    public final void openMention(MvpView2 view, String mention, boolean fromGlobalFeed) {
        openHashTag(view, mention, fromGlobalFeed);
    }

    /**
     * Full-screen playback of a video url or local file path.
     */
    public final void playVideo(MvpView2 view, String videoUrl) {
        view.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.VIDEO_URL_EXTRA, videoUrl));
    }

    // endregion

    // region People

    /**
     * A profile loaded by user id.
     */
    public final void openProfile(MvpView2 view, int userId) {
        view.startActivity(new Intent(context, ProfileHostActivity.class)
                .putExtra(ProfileFragment.ARG_USER_ID, userId));
    }

    /**
     * A profile of a user that is already loaded.
     */
    public final void openProfile(MvpView2 view, User user) {
        view.startActivity(new Intent(context, ProfileHostActivity.class)
                .putExtra(ProfileFragment.ARG_USER, user));
    }

    public final void openProfileForUser(MvpView2 view, User user) {
        openProfile(view, user);
    }

    public final void openUserProfile(MvpView2 view, User user) {
        openProfile(view, user);
    }

    public final void openAuthorProfile(MvpView2 view, int userId) {
        openProfile(view, userId);
    }

    /**
     * A profile by user id in text form, started without a view (the connection row's click
     * listener). An empty id (a connection without a friend) opens the profile without an id.
     */
    public final void showUserProfile(String userId) {
        Intent intent = new Intent(context, ProfileHostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!userId.isEmpty()) {
            intent.putExtra(ProfileFragment.ARG_USER_ID, Integer.parseInt(userId));
        }
        context.startActivity(intent);
    }

    /**
     * The list of the given user's konnections (DorlalinCountActivity).
     */
    public final void openDorlalinCount(MvpView2 view, User user) {
        view.startActivity(new Intent(context, com.calmetix.ui.dorlalin.count.DorlalinCountActivity.class)
                .putExtra(com.calmetix.ui.dorlalin.count.DorlalinCountActivity.USER_EXTRA, user));
    }

    /**
     * A chat with the given user.
     */
    public final void openChatDiscussion(MvpView2 view, User user) {
        view.startActivity(new Intent(context, ChatDiscussionActivity.class)
                .putExtra(ChatDiscussionActivity.USER_EXTRA, user));
    }

    public final void openChat(MvpView2 view, User user) {
        openChatDiscussion(view, user);
    }

    /**
     * The konnection request dialog. Request code 100: the profile reads the updated user back
     * from RequestKonnectionDialogActivity.EXTRA_USER_RESULT.
     */
    public final void requestKonnection(MvpView2 view, User user) {
        view.startActivityForResult(new Intent(context, RequestKonnectionDialogActivity.class)
                .putExtra(RequestKonnectionDialogActivity.EXTRA_USER, user), 100);
    }

    public final void showAddKonnection(MvpView2 view, User user) {
        requestKonnection(view, user);
    }

    // endregion

    // region Maps

    /**
     * The conference map showing the given map (or booth map); -1 shows the first map. The main
     * screen is brought back to the front and switches to its map tab.
     */
    public final void openVendorMap(MvpView2 view, int mapId) {
        view.startActivity(new Intent(context, MainActivity.class)
                .putExtra(MainActivity.OPEN_TAB_EXTRA, MainPresenter.Tab.MAPS)
                .putExtra(MainActivity.MAP_ID_EXTRA, mapId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * "Start connecting" from an empty chat recipient list: the main screen is brought back to the
     * front on Who's Here, attendees page, where people can be found and konnected with.
     */
    public final void startConnecting(MvpView2 view) {
        view.startActivity(new Intent(context, MainActivity.class)
                .putExtra(MainActivity.OPEN_TAB_EXTRA, MainPresenter.Tab.WHOS_HERE_ATTENDEES)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public final void openBooth(MvpView2 view, int mapId) {
        openVendorMap(view, mapId);
    }

    /**
     * A session room given as a conference map location id.
     */
    public final void openLocation(MvpView2 view, int locationId) {
        openVendorMap(view, locationId);
    }

    /**
     * A free-text location in the device's maps app.
     */
    public final void openMap(MvpView2 view, String location) {
        view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))));
    }

    /**
     * A street address in the device's maps app.
     */
    public final void openAddress(MvpView2 view, String address) {
        openMap(view, address);
    }

    // endregion

    // region Outside apps

    /**
     * A web page in the browser. Addresses without a scheme (e.g. "www.example.com/terms") get
     * http:// so the browser accepts them.
     */
    public final void openWebsite(MvpView2 view, String url) {
        String address = url.trim();
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "http://" + address;
        }
        view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    public final void openUrl(MvpView2 view, String url) {
        openWebsite(view, url);
    }

    public final void openLink(MvpView2 view, String url) {
        openWebsite(view, url);
    }

    /**
     * The dialer with the number filled in; nothing is called until the user confirms.
     */
    public final void dialPhone(MvpView2 view, String phone) {
        view.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    public final void callPhone(MvpView2 view, String phone) {
        dialPhone(view, phone);
    }

    /**
     * A new mail to the given address.
     */
    public final void composeEmail(MvpView2 view, String email) {
        view.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
    }

    public final void sendEmail(MvpView2 view, String email) {
        composeEmail(view, email);
    }

    /**
     * A new mail with subject and body filled in, e.g. app feedback to support.
     */
    public final void sendEmail(MvpView2 view, String email, String subject, String body) {
        view.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{email})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body));
    }

    /**
     * The system share sheet with a plain text, e.g. a post's share link.
     */
    public final void shareText(MvpView2 view, String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        view.startActivity(Intent.createChooser(send, null));
    }

    /**
     * An app's Play Store page; falls back to the store's web page when no store app is
     * installed.
     */
    public final void openPlayStore(String packageName) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * This app's own Play Store page, to rate or update it.
     */
    public final void openAppPage() {
        openPlayStore(context.getPackageName());
    }

    public final void openStoreListing() {
        openAppPage();
    }

    public final void openUpdatePage() {
        openAppPage();
    }

    // endregion

    /**
     * A short message on the given screen.
     */
    public final void showToast(MvpView2 view, String text) {
        view.showToast(text);
    }
}
