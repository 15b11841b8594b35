/*
 * Bundles several list-mapping functions into one Guava Function whose behaviour is chosen by
 * kind. Kind 0 turns feed data into newsfeed items through a ConferenceMapper, and kind 1 turns
 * KonnectionData into konnections through a KonnectionMapper. Kind 2 builds a NotificationValue
 * from NotificationData, and any other kind wraps a Vendor in a VendorItem for a
 * VendorsPageFragment. The constructor's object must be of the type its kind casts to, or apply
 * throws ClassCastException.
 */
package app.mapping;

import com.google.gson.JsonObject;
import com.calmetix.net.data.ConferenceSpaceFeedItemData;
import com.calmetix.net.data.KonnectionData;
import com.calmetix.net.data.NotificationData;
import com.calmetix.ui.attendees.vendorspage.VendorItem;
import com.calmetix.ui.attendees.vendorspage.VendorsPageFragment;

import java.util.Objects;

import app.support.EnumUtils;
import com.google.common.base.Function;
import org.threeten.bp.LocalDateTime;
import app.text.DateFormats;
import app.model.NotificationValue;
import app.model.User;
import app.model.Vendor;

public final class ItemMapper implements Function {
    // selects which mapping this function performs
    public final int kind;
    /**
     * Receiver of the mapping, cast to ConferenceMapper, KonnectionMapper, ThreadMapper or
     * VendorsPageFragment depending on kind.
     */
    public final Object obj;
    public ItemMapper(Object obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final Object apply(Object obj) {
        String concatStrings;
        int i;
        switch (this.kind) {
            case 0:
                return ((ConferenceMapper) this.obj).toNewsfeedItem((ConferenceSpaceFeedItemData) obj);
            case 1:
                return ((KonnectionMapper) this.obj).toKonnection((KonnectionData) obj);
            case 2:
                ThreadMapper threadMapper = (ThreadMapper) this.obj;
                NotificationData notificationData = (NotificationData) obj;
                Objects.requireNonNull(threadMapper);
                Integer num = notificationData.id;
                Boolean bool = notificationData.read;
                Integer num2 = notificationData.notifiableId;
                String str = notificationData.notificationType;
                // Translates the notification type string into the integer code passed to
                // NotificationValue; for example "post_commented" gives 1 and "message_sent" gives
                // 6. A null type makes the String switch throw NullPointerException, and an
                // unknown one throws IllegalArgumentException.
                switch (str) {
                    case "message_sent":
                        i = 6;
                        break;
                    case "post_mentioned_user":
                        i = 9;
                        break;
                    case "comment_liked":
                        i = 3;
                        break;
                    case "konnection_accepted":
                        i = 8;
                        break;
                    case "konnection_request":
                        i = 7;
                        break;
                    case "collection_item_comment_liked":
                        i = 4;
                        break;
                    case "comment_mentioned_user":
                        i = 10;
                        break;
                    case "collection_item_published":
                        i = 5;
                        break;
                    case "post_liked":
                        i = 2;
                        break;
                    case "post_commented":
                        i = 1;
                        break;
                    default:
                        throw new IllegalArgumentException(EnumUtils.concatStrings("Didn't recognize notification type ", str));
                }
                LocalDateTime parseDate = DateFormats.parseDate(notificationData.createdAt);
                LocalDateTime parseDate2 = DateFormats.parseDate(notificationData.updatedAt);
                User user = threadMapper.userMapper.toUser(notificationData.actingUser);
                JsonObject jsonObject = notificationData.notifiable;
                JsonObject jsonObject2 = notificationData.parentNotifiable;
                Integer num3 = notificationData.conferenceId;
                Integer num4 = notificationData.collectionId;
                // Collects the names of required fields that are missing or whose dates did not
                // parse. If any were collected, an IllegalStateException reports them instead of a
                // partial notification being built. parentNotifiable, the conference id, the
                // collection id and the acting user are not checked.
                concatStrings = num == null ? " id" : "";
                if (bool == null) {
                    concatStrings = EnumUtils.concatStrings(concatStrings, " read");
                }
                if (num2 == null) {
                    concatStrings = EnumUtils.concatStrings(concatStrings, " notifiableId");
                }
                if (parseDate == null) {
                    concatStrings = EnumUtils.concatStrings(concatStrings, " createdAt");
                }
                if (parseDate2 == null) {
                    concatStrings = EnumUtils.concatStrings(concatStrings, " updatedAt");
                }
                if (jsonObject == null) {
                    concatStrings = EnumUtils.concatStrings(concatStrings, " notifiable");
                }
                if (!concatStrings.isEmpty()) {
                    throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", concatStrings));
                }
                return new NotificationValue(num, i, bool, num2, parseDate, parseDate2, user, jsonObject, jsonObject2, num3, num4);
            default:
                VendorsPageFragment vendorsPageFragment = (VendorsPageFragment) this.obj;
                Vendor vendor = (Vendor) obj;
                int i2 = VendorsPageFragment.DEFAULT_INDEX;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                return new VendorItem(vendorsPageFragment.requireActivity(), vendor, vendorsPageFragment.presenter);
        }
    }
}
