package com.calmetix.ui.home;

import static com.calmetix.app.ServerCalls.api;
import static com.calmetix.ui.home.FeedScreens.fragment;
import static com.calmetix.ui.home.FeedScreens.row;
import static com.calmetix.ui.home.FeedScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.dialog.deletepostreason.DeletePostReasonDialogFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.hashtag.HashTagActivity;
import com.calmetix.ui.home.postnonowneractionsbottomsheet.GarsaVelActionsBottomSheetDialogFragment;
import com.calmetix.ui.home.postowneractionsbottomsheet.PostOwnerActionsBottomSheetDialogFragment;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The news feed on the global home and what a user does with its posts, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedTest {
  /** Runs what the last taps queued (ButterKnife re-enables its clicks so) and serves no remote config to the next test. */
  @After public void finish() throws Exception {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    FeedScreens.clearRemoteConfig();
  }

  /** The global home opens on the space's news feed, sticky post first; pull to refresh shows a new post, the end of the list loads the next page. */
  @Test public void readTheNewsFeed() throws Exception {
    Activity home = Screens.logIn("ada@example.com");
    HomeFragment feed = fragment(home, HomeFragment.class);
    Screens.waitFor(() -> feed.adapter.getAdapterItemCount() > 0);
    assertTrue(texts(feed.mFeed.getChildAt(0)).toString(), texts(feed.mFeed.getChildAt(0)).contains("Welcome to #DevCon2026! Say hi below."));

    api("grace@example.com", "POST", "conferences/1/posts", "{\"post\":{\"body\":\"Found my badge!\"}}");
    pull(feed.mSwipeRefreshLayout);
    Screens.waitFor(() -> feedTexts(feed).contains("Found my badge!"));
    row(feed.mFeed, "Found my badge!");

    // scrolling to the end fetches page 2 (5 a page) with the oldest posts
    Screens.waitFor(() -> {
      feed.mFeed.scrollToPosition(feed.mFeed.getAdapter().getItemCount() - 1);
      return feed.adapter.getAdapterItemCount() == 8;
    });
    row(feed.mFeed, "Slides for my #compilers talk are up.");
  }

  /** Like a post, then unlike it: the count follows and the server holds the like only in between. */
  @Test public void likeAndUnlike() throws Exception {
    HomeFragment feed = newsFeed();
    View post = row(feed.mFeed, "Lost a badge near the expo hall.");
    post.findViewById(R.id.like_button).performClick();
    Screens.waitFor(() -> "1".contentEquals(((TextView) row(feed.mFeed, "Lost a badge").findViewById(R.id.like_count)).getText()));
    assertEquals(1, likers(5));

    row(feed.mFeed, "Lost a badge").findViewById(R.id.like_button).performClick();
    Screens.waitFor(() -> "0".contentEquals(((TextView) row(feed.mFeed, "Lost a badge").findViewById(R.id.like_count)).getText()));
    assertEquals(0, likers(5));
  }

  /** Vote in a poll: the vote count goes up and the server holds the answer. */
  @Test public void voteInAPoll() throws Exception {
    HomeFragment feed = newsFeed();
    View poll = row(feed.mFeed, "Best talk so far?");
    assertTrue(texts(poll).contains("1 vote"));
    tapText(poll, "Compilers");
    Screens.waitFor(() -> texts(row(feed.mFeed, "Best talk so far?")).contains("2 votes"));
    JsonObject polls = api("ada@example.com", "GET", "conferences/1/feed_items/7", null);
    assertTrue(polls.toString(), polls.toString().contains("\"poll-responses-count\":2,\"meta\":{\"like-count\":0,\"like-status\":false,\"bookmark-status\":false,\"comment-count\":0,\"poll-response-status\":1}"));
  }

  /** The owner's sheet on an own post: Delete, confirmed, takes it off the feed and off the server. */
  @Test public void deleteOwnPost() throws Exception {
    HomeFragment feed = newsFeed();
    row(feed.mFeed, "Notes from the keynote").findViewById(R.id.more_button).performClick();
    PostOwnerActionsBottomSheetDialogFragment sheet = fragment(feed.getActivity(), PostOwnerActionsBottomSheetDialogFragment.class);
    assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.edit).getVisibility());
    sheet.getDialog().findViewById(R.id.delete).performClick();
    confirm(feed.getActivity());
    Screens.waitFor(() -> !feedTexts(feed).contains("Notes from the keynote, #DevCon2026 #compilers"));
    assertFalse(api("ada@example.com", "GET", "conference_spaces/1/feed_items?page%5Bsize%5D=50", null).toString().contains("Notes from the keynote"));
  }

  /** The owner's sheet on an own post: Edit opens Create Post with the post's text as the draft. */
  @Test public void editOwnPost() throws Exception {
    HomeFragment feed = newsFeed();
    row(feed.mFeed, "Notes from the keynote").findViewById(R.id.more_button).performClick();
    PostOwnerActionsBottomSheetDialogFragment sheet = fragment(feed.getActivity(), PostOwnerActionsBottomSheetDialogFragment.class);
    sheet.getDialog().findViewById(R.id.edit).performClick();
    Activity edit = Screens.next(feed.getActivity());
    assertEquals(com.calmetix.ui.createpost.CreatePostActivity.class, edit.getClass());
    Screens.waitFor(() -> Screens.texts(edit).stream().anyMatch(t -> t.contains("Notes from the keynote")));
    // the draft ends in a hashtag, so the server is asked for tag suggestions; their popup shows
    Screens.waitFor(() -> {
      android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      return popup != null && popup.isShowing();
    });
  }

  /** The sheet on another's post: Flag, confirmed, reports it to the server; a second flag is told apart. */
  @Test public void flagAnotherUsersPost() throws Exception {
    HomeFragment feed = newsFeed();
    row(feed.mFeed, "Lost a badge near the expo hall.").findViewById(R.id.more_button).performClick();
    GarsaVelActionsBottomSheetDialogFragment sheet = fragment(feed.getActivity(), GarsaVelActionsBottomSheetDialogFragment.class);
    sheet.getDialog().findViewById(R.id.flag).performClick();
    confirm(feed.getActivity());
    Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(feed.getString(R.string.successfully_flagged), ShadowToast.getTextOfLatestToast());
    // a second flag of the same post is refused: the app says it was flagged already
    row(feed.mFeed, "Lost a badge near the expo hall.").findViewById(R.id.more_button).performClick();
    fragment(feed.getActivity(), GarsaVelActionsBottomSheetDialogFragment.class).getDialog().findViewById(R.id.flag).performClick();
    confirm(feed.getActivity());
    String already = feed.getString(R.string.error_you_already_flagged_this_item);
    Screens.waitFor(() -> already.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** In a conference, its feed; there its admin deletes another's post with a reason: it leaves the feed and the server. */
  @Test public void adminDeletesWithAReason() throws Exception {
    Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
    HomeFragment feed = fragment(main, HomeFragment.class);
    Screens.waitFor(() -> feed.adapter.getAdapterItemCount() > 0);
    assertTrue(feedTexts(feed).toString(), feedTexts(feed).contains("Welcome to #DevCon2026! Say hi below."));
    row(feed.mFeed, "Who is up for the #hallwaytrack after lunch?").findViewById(R.id.more_button).performClick();
    GarsaVelActionsBottomSheetDialogFragment sheet = fragment(feed.getActivity(), GarsaVelActionsBottomSheetDialogFragment.class);
    View delete = sheet.getDialog().findViewById(R.id.delete);
    Screens.waitFor(() -> delete.getVisibility() == View.VISIBLE);
    delete.performClick();
    DeletePostReasonDialogFragment reason = fragment(feed.getActivity(), DeletePostReasonDialogFragment.class);
    ((EditText) reason.getDialog().findViewById(R.id.reason_input)).setText("Off topic");
    reason.getDialog().findViewById(R.id.ok).performClick();
    Screens.waitFor(() -> !feedTexts(feed).contains("Who is up for the #hallwaytrack after lunch?"));
    assertFalse(api("alan@example.com", "GET", "conference_spaces/1/feed_items?page%5Bsize%5D=50", null).toString().contains("hallwaytrack"));
  }

  /** With bookmarks on (remote flag ff_bookmarks), bookmarking a post saves it to the user's bookmarks on the server. */
  @Test public void bookmarkAPost() throws Exception {
    FeedScreens.remoteConfig("ff_bookmarks", true);
    HomeFragment feed = newsFeed();
    View bookmark = row(feed.mFeed, "Lost a badge near the expo hall.").findViewById(R.id.bookmark_button);
    assertEquals(View.VISIBLE, bookmark.getVisibility());
    bookmark.performClick();
    Screens.waitFor(() -> feed.adapter.getAdapterItem(FeedTest.position(feed, "Lost a badge")).feedItem.getCollection().isBookmarked());
    assertTrue(api("ada@example.com", "GET", "users/1/feed_items?bookmarked=true", null).toString().contains("Lost a badge"));
  }

  /** Once enough posts are liked (remote thresholds), the rate-app prompt shows; five stars open the store listing. */
  @Test public void rateTheAppAfterLiking() throws Exception {
    HomeFragment feed = newsFeed();
    rateAfterLiking(feed, 5);
    android.content.Intent store = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("market://details?id=" + feed.getActivity().getPackageName(), store.getDataString());
  }

  /** Fewer than four stars ask for feedback: the page and the mail's subject read the app's version and build. */
  @Test public void sendFeedbackAfterALowRating() throws Exception {
    HomeFragment feed = newsFeed();
    android.app.Dialog dialog = rateAfterLiking(feed, 2).getDialog();
    Screens.waitFor(() -> dialog.findViewById(R.id.feedback_input).isShown());
    assertEquals("App feedback (version 2.16.0, build 284)", ((TextView) dialog.findViewById(R.id.feedback_title)).getText().toString());
    ((android.widget.EditText) dialog.findViewById(R.id.feedback_input)).setText("More contrast, please.");
    dialog.findViewById(R.id.send).performClick();
    android.content.Intent mail = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("App feedback (version 2.16.0, build 284)", mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
    assertEquals("More contrast, please.", mail.getStringExtra(android.content.Intent.EXTRA_TEXT));
  }

  /** With the review prompt due after one like, Ada likes a post, rates the app with the given stars and goes on. */
  static com.calmetix.ui.dialog.rateappdialog.RateAppDialogFragment rateAfterLiking(HomeFragment feed, int stars) throws Exception {
    FeedScreens.remoteConfig("android_production_days_after_install_review_prompt", 0L, "android_production_min_liked_items_count", 1L);
    Thread.sleep(5);
    row(feed.mFeed, "Lost a badge near the expo hall.").findViewById(R.id.like_button).performClick();
    com.calmetix.ui.dialog.rateappdialog.RateAppDialogFragment rate = fragment(feed.getActivity(), com.calmetix.ui.dialog.rateappdialog.RateAppDialogFragment.class);
    ((android.widget.RatingBar) rate.getDialog().findViewById(R.id.rating_bar)).setRating(stars);
    Screens.waitFor(() -> rate.getDialog().findViewById(R.id.next).isEnabled());
    rate.getDialog().findViewById(R.id.next).performClick();
    return rate;
  }

  static int position(HomeFragment feed, String text) {
    for (int i = 0; i < feed.adapter.getAdapterItemCount(); i++) {
      if (feed.adapter.getAdapterItem(i).feedItem.hasPost() && feed.adapter.getAdapterItem(i).feedItem.getPost().getBody().contains(text)) {
        return i;
      }
    }
    return -1;
  }

  /** A tap on a hashtag opens that tag's feed. */
  @Test public void openAHashtag() throws Exception {
    HomeFragment feed = newsFeed();
    FeedScreens.tapSpan((TextView) row(feed.mFeed, "Notes from the keynote").findViewById(R.id.post_body), "#compilers");
    Activity tag = Screens.next(feed.getActivity());
    assertEquals(HashTagActivity.class, tag.getClass());
    HomeFragment tagFeed = fragment(tag, HomeFragment.class);
    Screens.waitFor(() -> tagFeed.adapter.getAdapterItemCount() == 2);
    assertTrue(Screens.texts(tag).toString(), Screens.texts(tag).contains("#compilers"));
    row(tagFeed.mFeed, "Notes from the keynote");
    row(tagFeed.mFeed, "Slides for my #compilers talk are up.");
  }

  /** A post that opens with a hashtag and holds another shows its whole text. */
  @Test public void postOpeningWithAHashtag() throws Exception {
    api("grace@example.com", "POST", "conferences/1/posts", "{\"post\":{\"body\":\"#quiltmarket opens at nine #booth12 is ours\"}}");
    HomeFragment feed = newsFeed();
    TextView body = (TextView) row(feed.mFeed, "#quiltmarket").findViewById(R.id.post_body);
    assertEquals("#quiltmarket opens at nine #booth12 is ours", body.getText().toString());
  }

  /** A tap on a post's author opens the author's profile; the comment button opens the post at its comments. */
  @Test public void openTheAuthorAndTheComments() throws Exception {
    HomeFragment feed = newsFeed();
    row(feed.mFeed, "Lost a badge near the expo hall.").findViewById(R.id.user_name).performClick();
    Activity profile = Screens.next(feed.getActivity());
    assertEquals(com.calmetix.ui.profile.host.ProfileHostActivity.class, profile.getClass());
    Screens.waitFor(() -> Screens.texts(profile).contains("Grace Hopper"));

    row(feed.mFeed, "Lost a badge near the expo hall.").findViewById(R.id.comment_button).performClick();
    Activity post = Screens.next(feed.getActivity());
    assertEquals(com.calmetix.ui.home.singlepost.SinglePostActivity.class, post.getClass());
    assertTrue(post.getIntent().getBooleanExtra(com.calmetix.ui.home.singlepost.SinglePostActivity.COMMENT_FOCUS_EXTRA, false));
  }

  /** The sheet on another's video post: Save asks for storage access; once it is allowed, the video's download is queued with Android's DownloadManager. */
  @Test public void saveAVideo() throws Exception {
    HomeFragment feed = newsFeed();
    assertEquals("https://media.example.com/venue.mp4", saved(feed, "A minute of the venue", 0, R.string.fa_download_download_video));
  }

  /** Grace's lost-badge post, the feed's third row, with two photos: swiped to the second, Save downloads that one. */
  @Test public void saveAPhotoFurtherDown() throws Exception {
    for (int i = 1; i <= 2; i++) {
      JsonObject photo = new JsonObject();
      photo.addProperty("_post", 5);
      String url = "https://img.example.com/slide-" + i + ".png";
      photo.add("attachment", com.google.gson.JsonParser.parseString("{\"url\": \"" + url + "\", \"thumb_1400\": {\"url\": \"" + url
          + "\"}, \"thumb_1400_sq\": {\"url\": \"" + url + "\"}}"));
      com.calmetix.app.HostApp.server.insert("media-attachments", photo);
    }
    HomeFragment feed = newsFeed();
    assertEquals("https://img.example.com/slide-2.png", saved(feed, "Lost a badge", 1, R.string.fa_download_download_photo));
  }

  /** The row that shows the text, its gallery at the given photo, ⋮, then Save (labelled with the given string), storage access allowed: the address the download manager holds. */
  static String saved(HomeFragment feed, String rowText, int photo, int saveLabel) {
    androidx.viewpager.widget.ViewPager gallery = row(feed.mFeed, rowText).findViewById(R.id.post_image_container);
    gallery.setCurrentItem(photo);
    row(feed.mFeed, rowText).findViewById(R.id.more_button).performClick();
    GarsaVelActionsBottomSheetDialogFragment sheet = fragment(feed.getActivity(), GarsaVelActionsBottomSheetDialogFragment.class);
    TextView save = sheet.getDialog().findViewById(R.id.save_media);
    Screens.waitFor(save::isShown);
    assertEquals(feed.getString(saveLabel), save.getText().toString());
    save.performClick();
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(feed.getActivity()).getLastRequestedPermission();
    assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
    shadowOf(feed.getActivity().getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    feed.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
    Screens.waitFor(() -> true);
    org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) feed.getActivity().getSystemService(android.content.Context.DOWNLOAD_SERVICE));
    assertEquals(1, downloads.getRequestCount());
    android.app.DownloadManager.Request request = null;
    for (long id = 0; request == null && id < 10; id++) {
      request = downloads.getRequest(id);
    }
    return shadowOf(request).getUri().toString();
  }

  /** A tap on a video post's picture in the feed plays its video. */
  @Test public void playAVideo() throws Exception {
    HomeFragment feed = newsFeed();
    androidx.viewpager.widget.ViewPager picture = row(feed.mFeed, "A minute of the venue").findViewById(R.id.post_image_container);
    assertEquals(View.VISIBLE, picture.getVisibility());
    picture.getChildAt(0).performClick();
    Activity player = Screens.next(feed.getActivity());
    assertEquals(com.calmetix.ui.dialog.videoplayer.VideoPlayerActivity.class, player.getClass());
    assertEquals("https://media.example.com/venue.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
  }

  /** With bookmarks on, one's own profile: Activity lists one's posts (the profile feed), Bookmarks the posts one saved. */
  @Test public void ownProfileFeeds() throws Exception {
    FeedScreens.remoteConfig("ff_bookmarks", true);
    Activity home = Screens.logIn("ada@example.com");
    home.findViewById(R.id.toolbar_avatar).performClick();
    com.calmetix.ui.profile.ProfileFragment profile = fragment(home, com.calmetix.ui.profile.ProfileFragment.class);
    Screens.waitFor(() -> profileFeed(profile, HomeFragment.FeedType.BOOKMARK) != null);
    HomeFragment posts = profileFeed(profile, HomeFragment.FeedType.PROFILE);
    Screens.waitFor(() -> posts.adapter.getAdapterItemCount() == 2);
    assertTrue(feedTexts(posts).toString(), feedTexts(posts).containsAll(List.of("Notes from the keynote, #DevCon2026 #compilers", "Welcome to #DevCon2026! Say hi below.")));
    ((com.calmetix.ui.util.NavigationTabStrip) home.findViewById(R.id.tab_strip)).setTabIndex(1, true);
    HomeFragment bookmarks = profileFeed(profile, HomeFragment.FeedType.BOOKMARK);
    Screens.waitFor(() -> bookmarks.adapter.getAdapterItemCount() == 1);
    row(bookmarks.mFeed, "Slides for my #compilers talk are up.");
  }

  static HomeFragment profileFeed(androidx.fragment.app.Fragment profile, HomeFragment.FeedType type) {
    for (androidx.fragment.app.Fragment f : profile.getChildFragmentManager().getFragments()) {
      if (f instanceof HomeFragment && ((HomeFragment) f).presenter != null && ((HomeFragment) f).presenter.feedType == type) {
        return (HomeFragment) f;
      }
    }
    return null;
  }

  /** Share a post: Dynamic Links shortens the post's link, and the share sheet carries the short link, which opens the post. */
  @Test
  public void shareAPost() throws Exception {
    HomeFragment feed = newsFeed();
    row(feed.mFeed, "Lost a badge near the expo hall.").findViewById(R.id.share_button).performClick();
    android.content.Intent[] started = new android.content.Intent[1];
    Screens.waitFor(() -> (started[0] = shadowOf(feed.getActivity()).getNextStartedActivity()) != null);
    assertEquals(android.content.Intent.ACTION_CHOOSER, started[0].getAction());
    android.content.Intent send = started[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
    assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
    String text = send.getStringExtra(android.content.Intent.EXTRA_TEXT);
    java.util.regex.Matcher link = java.util.regex.Pattern.compile("Check out this post on Calmetix: (https://yourprefix\\.app\\.goo\\.gl/\\w{17})").matcher(text);
    assertTrue(text, link.matches());
    android.net.Uri longLink = com.calmetix.stubs.server.ShortDynamicLinks.resolve(link.group(1));
    android.net.Uri post = android.net.Uri.parse(longLink.getQueryParameter("link"));
    assertEquals("5", post.getQueryParameter("feedItemId"));
  }

  /**
   * A hashtag's feed asks the server for its first page every 15 seconds: once another user posts
   * under the tag, the "new posts" pill shows, and a tap on it brings the post in at the top.
   */
  @Test public void newPostsPill() throws Exception {
    HomeFragment feed = newsFeed();
    FeedScreens.tapSpan((TextView) row(feed.mFeed, "Who is up for the").findViewById(R.id.post_body), "#hallwaytrack");
    HomeFragment tagFeed = fragment(Screens.next(feed.getActivity()), HomeFragment.class);
    Screens.waitFor(() -> tagFeed.adapter.getAdapterItemCount() == 1);
    assertFalse(tagFeed.mNewPostsButton.isShown());

    api("grace@example.com", "POST", "conferences/1/posts", "{\"post\":{\"body\":\"Count me in for the #hallwaytrack\"}}");
    try {
      Screens.waitFor(tagFeed.mNewPostsButton::isShown);
    } catch (AssertionError notYet) {
      // the next ask may be up to 15 s after the feed showed
      Screens.waitFor(tagFeed.mNewPostsButton::isShown);
    }
    assertEquals(1, tagFeed.adapter.getAdapterItemCount());
    tagFeed.mNewPostsButton.performClick();
    Screens.waitFor(() -> tagFeed.adapter.getAdapterItemCount() == 2);
    assertFalse(tagFeed.mNewPostsButton.isShown());
    assertTrue(texts(tagFeed.mFeed.getChildAt(0)).toString(), texts(tagFeed.mFeed.getChildAt(0)).contains("Count me in for the #hallwaytrack"));
  }

  static HomeFragment newsFeed() {
    Activity home = Screens.logIn("ada@example.com");
    HomeFragment feed = fragment(home, HomeFragment.class);
    Screens.waitFor(() -> feed.adapter.getAdapterItemCount() > 0);
    return feed;
  }

  static List<String> feedTexts(HomeFragment feed) {
    StringBuilder all = new StringBuilder();
    for (int i = 0; i < feed.adapter.getAdapterItemCount(); i++) {
      all.append(feed.adapter.getAdapterItem(i).feedItem.getPost() == null ? "" : feed.adapter.getAdapterItem(i).feedItem.getPost().getBody()).append('\n');
    }
    return List.of(all.toString().split("\n"));
  }

  static int likers(int feedItemId) throws Exception {
    return api("ada@example.com", "GET", "conferences/1/feed_items/" + feedItemId + "/likes", null).getAsJsonArray("data").size();
  }

  static void tapText(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
        if (v.hasOnClickListeners()) {
          v.performClick();
          return;
        }
      }
    }
    if (root instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
        tapText(((android.view.ViewGroup) root).getChildAt(i), text);
      }
    }
  }

  /** Taps OK on the confirmation dialog that is showing. */
  static void confirm(Activity activity) {
    Screens.waitFor(() -> true);
    SimpleMessageDialog dialog = fragment(activity, SimpleMessageDialog.class);
    dialog.getDialog().findViewById(R.id.button_positive).performClick();
    Screens.waitFor(() -> true);
  }

  /** Pulls the list down: the refresh listener runs as at the end of the gesture. */
  static void pull(SwipeRefreshLayout swipe) throws Exception {
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    swipe.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
  }
}
