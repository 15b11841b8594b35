/*
 * A Guava predicate that matches list items by an integer id: kind picks how the id is read from
 * the item, and value holds the id to match. Kinds 3 and above all compare the media id of a
 * MediaReference.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesItem;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.home.singlepost.SinglePostItem;

import app.model.MediaReference;

final public class AttendeeFilter
    implements com.google.common.base.Predicate {

  public final int kind;
  public final int value;

  /**
   * The id comes first and the kind second here, the reverse of the listener classes' order.
   */
  public AttendeeFilter(int attendeeId, int kind) {
    this.kind = kind;
    value = attendeeId;
  }

  @Override public final boolean apply(Object object) {
    boolean optbool;
    switch (kind) {
      case 0:
        optbool = (((AttendeesItem) object).attendee.getId() == value);
        break;
      case 1:
        NewsFeedAdapterItem newsFeedAdapterItem = (NewsFeedAdapterItem) object;
        optbool = (value == newsFeedAdapterItem.getIdentifier());
        break;
      case 2:
        optbool = (((SinglePostItem) object).getIdentifier() == value);
        break;
      case 3:
        optbool = (((MediaReference) object).getMedia().getId() == value);
        break;
      default:
        optbool = (((MediaReference) object).getMedia().getId() == value);
    }
    return optbool;
  }
}
