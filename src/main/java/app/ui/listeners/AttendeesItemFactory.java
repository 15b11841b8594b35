/*
 * A Guava function that turns each User into an AttendeesItem built from the fragment's activity,
 * its presenter and the stored index.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesItem;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;

import app.model.User;

public final class AttendeesItemFactory
    implements com.google.common.base.Function {

  public final AttendeesPageFragment fragment;
  public final int index;
  public final boolean enabled;

  public AttendeesItemFactory(AttendeesPageFragment fragment, int i, boolean b) {
    this.fragment = fragment;
    this.index = i;
    this.enabled = b;
  }

  /**
   * requireActivity throws IllegalStateException if the fragment is not attached when the mapping
   * runs, so apply only while it is attached.
   */
  @Override public final Object apply(Object object) {
    return new AttendeesItem(fragment.requireActivity(), (User) object,
        fragment.presenter, index);
  }

}
