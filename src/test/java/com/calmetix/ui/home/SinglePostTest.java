package com.calmetix.ui.home;

import static com.calmetix.app.ServerCalls.api;
import static com.calmetix.ui.home.FeedScreens.fragment;
import static com.calmetix.ui.home.FeedScreens.row;
import static com.calmetix.ui.home.FeedScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.util.List;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.dialog.commentnonownerbottomsheet.CommentNonOwnerBottomSheetDialogFragment;
import com.calmetix.ui.dialog.commentownerbottomsheet.CommentOwnerBottomSheetDialogFragment;
import com.calmetix.ui.dialog.editcomment.EditCommentDialogFragment;
import com.calmetix.ui.home.singlepost.SinglePostActivity;
import com.calmetix.ui.likes.LikesActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A post opened from the news feed, its comments, and who liked it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SinglePostTest {
  /** Runs what the last taps queued (ButterKnife re-enables its clicks so) and serves no remote config to the next test. */
  @After public void finish() throws Exception {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    FeedScreens.clearRemoteConfig();
  }

  /** A tap on a post opens it: the post, who liked it, and its comments. */
  @Test public void viewAPost() throws Exception {
    SinglePostActivity post = open("Welcome to");
    List<String> shown = Screens.texts(post);
    assertTrue(shown.toString(), shown.contains("Welcome to #DevCon2026! Say hi below."));
    row(post.mItems, "Hi Ada!");
    row(post.mItems, "Glad to be here.");
    Screens.shot(post, "single-post");
  }

  /** Writing a comment and sending it adds it under the post and on the server. */
  @Test public void addAComment() throws Exception {
    SinglePostActivity post = open("Lost a badge");
    post.mCommentText.setText("Try the front desk");
    post.findViewById(R.id.submit_comment).performClick();
    Screens.waitFor(() -> post.mCommentText.getText().length() == 0);
    row(post.mItems, "Try the front desk");
    assertTrue(api("grace@example.com", "GET", "conferences/1/feed_items/5/comments", null).toString().contains("Try the front desk"));
  }

  /** Leaving a post with a comment typed but not sent asks first; OK leaves without sending it. */
  @Test public void leaveWithAnUnsentComment() throws Exception {
    SinglePostActivity post = open("Lost a badge");
    post.mCommentText.setText("Half a tho");
    post.onBackPressed();
    Screens.waitFor(() -> true);
    assertFalse(post.isFinishing());
    TextView ask = fragment(post, com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog.class).getDialog().findViewById(R.id.message);
    assertEquals(post.getString(R.string.you_will_lose_comment), ask.getText().toString());
    FeedTest.confirm(post);
    Screens.waitFor(post::isFinishing);
    assertFalse(api("grace@example.com", "GET", "conferences/1/feed_items/5/comments", null).toString().contains("Half a tho"));
  }

  /** The owner's sheet on an own comment: Edit changes its text, Delete removes it. */
  @Test public void editAndDeleteOwnComment() throws Exception {
    SinglePostActivity post = open("Slides for my #compilers talk");
    row(post.mItems, "Great slides.").findViewById(R.id.more_button).performClick();
    CommentOwnerBottomSheetDialogFragment sheet = fragment(post, CommentOwnerBottomSheetDialogFragment.class);
    sheet.getDialog().findViewById(R.id.edit).performClick();
    EditCommentDialogFragment edit = fragment(post, EditCommentDialogFragment.class);
    EditText text = edit.getDialog().findViewById(R.id.comment);
    assertEquals("Great slides.", text.getText().toString());
    text.setText("Great slides, thanks!");
    edit.getDialog().findViewById(R.id.ok).performClick();
    Screens.waitFor(() -> texts(post.mItems).contains("Great slides, thanks!"));
    assertTrue(api("ada@example.com", "GET", "conferences/1/feed_items/2/comments", null).toString().contains("Great slides, thanks!"));

    row(post.mItems, "Great slides, thanks!").findViewById(R.id.more_button).performClick();
    CommentOwnerBottomSheetDialogFragment again = fragment(post, CommentOwnerBottomSheetDialogFragment.class);
    again.getDialog().findViewById(R.id.delete).performClick();
    FeedTest.confirm(post);
    Screens.waitFor(() -> !texts(post.mItems).contains("Great slides, thanks!"));
    assertFalse(api("ada@example.com", "GET", "conferences/1/feed_items/2/comments", null).toString().contains("Great slides"));
  }

  /** An edit whose save fails (the comment was deleted meanwhile) keeps what was typed, and the error shows under it. */
  @Test public void failedEditKeepsTheText() throws Exception {
    SinglePostActivity post = open("Slides for my #compilers talk");
    row(post.mItems, "Great slides.").findViewById(R.id.more_button).performClick();
    fragment(post, CommentOwnerBottomSheetDialogFragment.class).getDialog().findViewById(R.id.edit).performClick();
    EditCommentDialogFragment edit = fragment(post, EditCommentDialogFragment.class);
    EditText text = edit.getDialog().findViewById(R.id.comment);
    text.setText("Great slides, thanks!");
    api("ada@example.com", "DELETE", "conferences/1/feed_items/2/comments/3", null);
    edit.getDialog().findViewById(R.id.ok).performClick();
    TextView error = edit.getDialog().findViewById(R.id.error_message);
    Screens.waitFor(() -> error.isShown() && error.getText().length() > 0);
    assertEquals("Great slides, thanks!", text.getText().toString());
  }

  /** With comment likes on (remote flag show_like_comment), liking another's comment counts it here and on the server. */
  @Test public void likeAComment() throws Exception {
    FeedScreens.remoteConfig("android_production_show_like_comment", true);
    SinglePostActivity post = open("Welcome to");
    View comment = row(post.mItems, "Glad to be here.");
    comment.findViewById(R.id.like_button).performClick();
    Screens.waitFor(() -> "1".contentEquals(((TextView) row(post.mItems, "Glad to be here.").findViewById(R.id.like_count)).getText()));
    String comments = api("alan@example.com", "GET", "conferences/1/feed_items/1/comments", null).toString();
    assertTrue(comments, comments.contains("\"comment\":\"Glad to be here.\",\"commentable-id\":1,\"meta\":{\"like-count\":1"));
  }

  /** The sheet on another's comment: Flag reports it. */
  @Test public void flagAnothersComment() throws Exception {
    SinglePostActivity post = open("Welcome to");
    row(post.mItems, "Hi Ada!").findViewById(R.id.more_button).performClick();
    CommentNonOwnerBottomSheetDialogFragment sheet = fragment(post, CommentNonOwnerBottomSheetDialogFragment.class);
    sheet.getDialog().findViewById(R.id.flag).performClick();
    FeedTest.confirm(post);
    Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    System.out.println("Flag toast: " + ShadowToast.getTextOfLatestToast());
  }

  /** A long press on a post's like button lists who liked it. */
  @Test public void likersList() throws Exception {
    HomeFragment feed = FeedTest.newsFeed();
    row(feed.mFeed, "Welcome to").findViewById(R.id.like_button).performLongClick();
    Activity likes = Screens.next(feed.getActivity());
    assertEquals(LikesActivity.class, likes.getClass());
    AttendeesPageFragment list = fragment(likes, AttendeesPageFragment.class);
    Screens.waitFor(() -> list.mAttendees.getAdapter() != null && list.mAttendees.getAdapter().getItemCount() >= 2);
    row(list.mAttendees, "Grace");
    row(list.mAttendees, "Alan");
  }

  /** Grace's post with twelve comments, more than a page: scrolled to its end, it shows each comment once, and no loading row. */
  @Test public void pageThroughComments() throws Exception {
    for (int i = 1; i <= 12; i++) {
      com.google.gson.JsonObject comment = new com.google.gson.JsonObject();
      comment.addProperty("_feed-item", 5);
      comment.addProperty("_user", 3);
      comment.addProperty("created-at", "2026-12-12T10:" + (10 + i) + ":00.000Z");
      comment.addProperty("comment", "Seen it at booth " + i);
      com.calmetix.app.HostApp.server.insert("comments", comment);
    }
    SinglePostActivity post = open("Lost a badge");
    // each scroll to the end asks for the next page, until the last one is in
    Screens.waitFor(() -> {
      post.mItems.scrollToPosition(post.mItems.getAdapter().getItemCount() - 1);
      return post.presenter.commentManager.postsState != null && post.progressAdapter.getAdapterItemCount() == 0
          && !post.presenter.commentManager.postsState.second.hasNext();
    });
    List<String> comments = new java.util.ArrayList<>();
    for (Object row : post.presenter.items) {
      if (((com.calmetix.ui.home.singlepost.SinglePostItem) row).comment != null) {
        comments.add(((com.calmetix.ui.home.singlepost.SinglePostItem) row).comment.getTitle());
      }
    }
    assertEquals(comments.toString(), 12, comments.size());
    assertEquals(12, new java.util.HashSet<>(comments).size());
    assertEquals(0, post.progressAdapter.getAdapterItemCount());
  }

  static SinglePostActivity open(String text) {
    HomeFragment feed = FeedTest.newsFeed();
    Screens.waitFor(() -> {
      if (feedHas(feed, text)) {
        return true;
      }
      feed.mFeed.scrollToPosition(feed.mFeed.getAdapter().getItemCount() - 1);
      return false;
    });
    row(feed.mFeed, text).performClick();
    SinglePostActivity post = Screens.next(feed.getActivity());
    Screens.waitFor(() -> post.mItems.getAdapter() != null && post.mItems.getAdapter().getItemCount() > 1);
    return post;
  }

  static boolean feedHas(HomeFragment feed, String text) {
    return FeedTest.feedTexts(feed).stream().anyMatch(t -> t.contains(text));
  }
}
