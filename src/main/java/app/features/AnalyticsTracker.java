package app.features;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * Reports user actions (likes, shares, bookmarks, sign-ins, paging ...) to Firebase Analytics.
 * Each action is an {@link Event}: a Firebase event name plus its parameters. Screen views go
 * through AnalyticsTracker2 instead.
 */
public final class AnalyticsTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final void track(Event event) {
        firebaseAnalytics.logEvent(event.name, event.params);
    }

    /**
     * Logs an event that has no parameters, by its name.
     */
    public final void track(String eventName) {
        firebaseAnalytics.logEvent(eventName, null);
    }

    public final void trackEvent(Event event) {
        track(event);
    }

    public final void trackFilter(Event event) {
        track(event);
    }

    /**
     * The lists that page forward; each has its own load-more event, told apart by the "category"
     * parameter.
     */
    public enum Category {
        ATTENDEES,
        CHATS,
        COLLECTION,
        CONFERENCES,
        FEED,
        VENDORS;

        public final Event loadMore;

        Category() {
            loadMore = new Event.LoadMore(this);
        }
    }

    public static final class Filter {
        private Filter() {
        }

        public static final class VendorsFilter {
            public static final Event LOAD_MORE = Category.VENDORS.loadMore;

            private VendorsFilter() {
            }
        }
    }

    /**
     * One analytics event: the name Firebase records and its parameters, null when it has none.
     */
    public static class Event {
        /** A post (with its upload) finished uploading. */
        public static final Event UPLOAD = new Event("upload_completed");

        public final String name;
        public final Bundle params;

        public Event(String name) {
            this(name, null);
        }

        public Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        static Bundle itemParams(int itemId) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(itemId));
            return bundle;
        }

        /** The next page of a list was requested. */
        public static final class LoadMore extends Event {
            public final Category category;

            public LoadMore(Category category) {
                super("load_more", categoryParams(category));
                this.category = category;
            }

            static Bundle categoryParams(Category category) {
                Bundle bundle = new Bundle();
                bundle.putString("category", category.name().toLowerCase(Locale.US));
                return bundle;
            }
        }

        public static final class ChatEvent {
            public static final Event LOAD_MORE = Category.CHATS.loadMore;

            private ChatEvent() {
            }
        }

        public static final class Chats {
            public static final Event CREATE_CONVERSATION = new Event("conversation_created");
            public static final Event SEND_MESSAGE = new Event("message_sent");

            private Chats() {
            }
        }

        /** The user confirmed attending from the attend button. */
        public static final class AttendButton {
            public static final Event CONFIRMED = new Event("attend_confirmed");

            private AttendButton() {
            }
        }

        /** Feedback was sent for a vendor. */
        public static final class VendorFeedback extends Event {
            public final int vendorId;

            public VendorFeedback(int vendorId) {
                super("vendor_feedback", vendorParams(vendorId));
                this.vendorId = vendorId;
            }

            static Bundle vendorParams(int vendorId) {
                Bundle bundle = new Bundle();
                bundle.putString("vendor_id", String.valueOf(vendorId));
                return bundle;
            }
        }

        public static final class Collection {
            public static final Event LOAD_MORE = Category.COLLECTION.loadMore;

            private Collection() {
            }
        }

        /** Paging of the attendees list. */
        public static final class Pagination {
            public static final Event LOAD_MORE = Category.ATTENDEES.loadMore;

            private Pagination() {
            }
        }

        /** Paging of the news feed. */
        public static final class PaginationEvents {
            public static final Event LOAD_MORE = Category.FEED.loadMore;

            private PaginationEvents() {
            }
        }

        public static final class Post {
            public static final Event CREATED = new Event("post_created");

            private Post() {
            }
        }

        public static final class Profile {
            public static final Event VIEWED = new Event("profile_viewed");

            private Profile() {
            }
        }

        public static final class Quilt {
            public static final Event SUBMIT = new Event("quilt_submitted");

            private Quilt() {
            }
        }

        public static final class GoogleSignIn extends Event {
            public static final GoogleSignIn INSTANCE = new GoogleSignIn();

            private GoogleSignIn() {
                super(FirebaseAnalytics.Event.LOGIN, methodParams("google"));
            }
        }

        public static final class GoogleSignUp extends Event {
            public static final GoogleSignUp INSTANCE = new GoogleSignUp();

            private GoogleSignUp() {
                super(FirebaseAnalytics.Event.SIGN_UP, methodParams("google"));
            }
        }

        static Bundle methodParams(String method) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.METHOD, method);
            return bundle;
        }

        /**
         * Something was shared. contentType is the kind of thing shared: 1 a feed post, 2 a
         * collection item; other values are reported as "other".
         */
        public static final class ShareEvent extends Event {
            public final int contentType;
            public final String itemId;

            public ShareEvent(int contentType, String itemId) {
                super(FirebaseAnalytics.Event.SHARE, shareParams(contentType, itemId));
                this.contentType = contentType;
                this.itemId = itemId;
            }

            static Bundle shareParams(int contentType, String itemId) {
                Bundle bundle = new Bundle();
                String type;
                switch (contentType) {
                    case 1:
                        type = "post";
                        break;
                    case 2:
                        type = "collection_item";
                        break;
                    default:
                        type = "other";
                        break;
                }
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
                return bundle;
            }
        }

        /** A single post was liked on its own screen. */
        public static final class PostLiked extends Event {
            public final int postId;

            public PostLiked(int postId) {
                super("post_liked", itemParams(postId));
                this.postId = postId;
            }
        }

        /** A feed item was liked from the feed list. */
        public static final class LikeEvent extends Event {
            public final int itemId;

            public LikeEvent(int itemId) {
                super("feed_item_liked", itemParams(itemId));
                this.itemId = itemId;
            }
        }

        public static final class ItemBookmarked extends Event {
            public final int itemId;

            public ItemBookmarked(int itemId) {
                super("feed_item_bookmarked", itemParams(itemId));
                this.itemId = itemId;
            }
        }

        /** A feed item was opened from the feed. */
        public static final class ItemOpenedEvent extends Event {
            public final int itemId;

            public ItemOpenedEvent(int itemId) {
                super(FirebaseAnalytics.Event.SELECT_CONTENT, itemParams(itemId));
                this.itemId = itemId;
            }
        }

        /** A feed item was viewed. */
        public static final class ItemViewed extends Event {
            public final int itemId;

            public ItemViewed(int itemId) {
                super(FirebaseAnalytics.Event.VIEW_ITEM, itemParams(itemId));
                this.itemId = itemId;
            }
        }
    }

    /**
     * Logs an event raised by a screen, such as a page of a pager being selected.
     */
    public final void post(Event event) {
        track(event);
    }

    /**
     * A page of a vertical video pager came into view; the parameter is its position.
     */
    public static final class ViewPagerPageSelectedEvent extends Event {
        public ViewPagerPageSelectedEvent(int position) {
            super("view_pager_page_selected", positionParams(position));
        }

        private static Bundle positionParams(int position) {
            Bundle params = new Bundle();
            params.putInt("position", position);
            return params;
        }
    }
}
