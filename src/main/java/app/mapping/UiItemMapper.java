/*
 * Guava Function that maps list elements for several screens, selected by kind. Kinds 0 and 1 map
 * conversations and messages through the given mapper, 2 turns gallery files into GalleryItems,
 * and 3 turns session rating results into RatingItems. Any other kind turns users into
 * SimpleUserItems for a PopupListView. The constructor's object must match the type its kind casts
 * to.
 */
package app.mapping;

import androidx.fragment.app.Fragment;

import com.calmetix.net.data.ConversationData;
import com.calmetix.net.data.MessageData;
import com.calmetix.ui.gallery.GalleryActivity;
import com.calmetix.ui.gallery.GalleryItem;
import com.calmetix.ui.schedule.sessionratings.RatingItem;
import com.calmetix.ui.schedule.sessionratings.SessionRatingsDialogFragment;
import com.calmetix.ui.util.SimpleUserItem;
import com.calmetix.ui.widget.PopupListView;

import java.io.File;
import java.util.Objects;

import com.google.common.base.Function;
import app.model.RateSessionResult;
import app.model.User;

public final class UiItemMapper implements Function {
    public final int kind;
    public final Object obj;
    public UiItemMapper(Object obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ConversationMapper) this.obj).toConversation((ConversationData) obj);
            case 1:
                return ((MessageMapper) this.obj).toMessage((MessageData) obj);
            case 2:
                GalleryActivity galleryActivity = (GalleryActivity) this.obj;
                File file = (File) obj;
                String str = GalleryActivity.SELECTED_PHOTO_EXTRA;
                Objects.requireNonNull(galleryActivity);
                // The gallery activity is passed both as the context and as the item's third
                // argument.
                return new GalleryItem(galleryActivity, file, galleryActivity);
            case 3:
                Fragment sessionRatingsDialogFragment = (SessionRatingsDialogFragment) this.obj;
                RateSessionResult rateSessionResult = (RateSessionResult) obj;
                String str2 = SessionRatingsDialogFragment.POST_COMMENTS_DIALOG_TAG;
                // getActivity returns null when the fragment is detached, and that null is passed
                // on to RatingItem.
                return new RatingItem(rateSessionResult, sessionRatingsDialogFragment.getActivity());
            default:
                PopupListView popupListView = (PopupListView) this.obj;
                User user = (User) obj;
                int i = PopupListView.DEFAULT_OFFSET;
                // Items use the popup view's context and share its actionListener.
                return new SimpleUserItem(popupListView.getContext(), user, popupListView.actionListener);
        }
    }
}
