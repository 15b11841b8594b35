/*
 * Represents one schedule event as a row in a FastAdapter list, with the event's id as the item's
 * identity. bindView fills the row's text views, falling back when the end time, short name,
 * instructor or address is missing, then calls updateActionIcon and attaches fresh click listeners
 * built from this item and a numeric code. updateActionIcon reads the mutable loading flag and the
 * event's scheduled state to show either a progress bar or a filled or outlined star. The nested
 * ViewHolder and its shared factory create and bind the row's views.
 */
package com.calmetix.ui.schedule;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import actions.ActionIconClickListener;
import callbacks.TimeClickListener;
import handlers.ViewClickListener;
import app.text.DateFormats;
import com.mikepenz.fastadapter.items.AbstractItem;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.MenuClickListener;
import app.model.Event2;
import com.google.common.base.Strings;

import java.util.List;

public final class EventItem extends AbstractItem<EventItem, EventItem.ViewHolder> {

  /**
   * One stateless factory is shared by every item, since creating a holder needs nothing from the
   * item.
   */
  public static final ViewHolderFactory FACTORY = new ViewHolderFactory();

  /**
   * Star text color when the event is not scheduled; ScheduleFragment passes its primary color
   * here and white as selectedColor.
   */
  public final int unselectedColor;
  public final int selectedColor;
  public final Event2 event;
  /**
   * When true, updateActionIcon hides the star and shows a spinner; it is read only at bind time,
   * so changing it has no visible effect until the row is bound again.
   */
  public boolean loading;

  public final EventItemListener listener;

  /**
   * ScheduleFragment passes its presenter as this listener for every row.
   */
  public interface EventItemListener {

    void onFavoriteClick(Event2 event);

    void onEventClick(Event2 event);

    void onTimeClick(Event2 event);

    /**
     * The shared click listener's event case opens the event under this name.
     */
    default void onEventClicked(Event2 event) {
      onEventClick(event);
    }
  }

  public EventItem(Event2 event, EventItemListener listener, int unselectedColor, int selectedColor) {
    this.event = event;
    this.listener = listener;
    this.unselectedColor = unselectedColor;
    this.selectedColor = selectedColor;
  }

  /**
   * The adapter tells rows apart by this value, so two items built for the same event count as the
   * same row.
   */
  @Override
  public long getIdentifier() {
    return event.getId();
  }

  /**
   * The day of this row's event (VendorErrorHandler's day filter compares it with an event's).
   */
  public final long getDayId() {
    return event.getDayId();
  }

  @Override
  public int getType() {
    return R.id.event_item_type;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_event;
  }

  @Override
  public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
    return FACTORY;
  }

  @Override
  public void bindView(ViewHolder viewHolder, List payloads) {
    // The superclass bind runs first so the fields set below are the last word on the reused
    // holder.
    super.bindView(viewHolder, payloads);
    viewHolder.mStartTime.setText(DateFormats.formatTime(event.getStartTime()));

    // Holders are reused across rows, so visibility is set explicitly in both branches; without
    // VISIBLE here, a row recycled from an event with no end time would keep its end time hidden.
    if(event.getEndTime() == null){
      viewHolder.mEndTime.setVisibility(View.GONE);
    } else{
      viewHolder.mEndTime.setVisibility(View.VISIBLE);
      viewHolder.mEndTime.setText(DateFormats.formatTime(event.getEndTime()));
    }

    // A null or empty short name falls back to the full name: short name "" and name "Morning
    // Yoga" shows "Morning Yoga".
    String eventNameText = Strings.isNullOrEmpty(event.getShortName()) ? event.getName() : event.getShortName();

    viewHolder.mEventTitle.setText(eventNameText);

    // The line is hidden only when both values are null or empty; otherwise the instructor wins
    // and the wristband color fills in, e.g. instructor "" and wristband "Blue" shows "Blue".
    if (Strings.isNullOrEmpty(event.getInstructor()) && Strings.isNullOrEmpty(event.getWristbandColor())) {
      viewHolder.mInstructor.setVisibility(View.GONE);
    } else {
      viewHolder.mInstructor.setVisibility(View.VISIBLE);
      String instructorText = event.getInstructor();
      if (Strings.isNullOrEmpty(instructorText)) {
        instructorText = event.getWristbandColor();
      }
      viewHolder.mInstructor.setText(instructorText);
    }

    // A non-empty address is shown in preference to the location name.
    if(Strings.isNullOrEmpty(event.getAddress())){
      viewHolder.mEventLocation.setText(event.getLocation());
    } else{
      viewHolder.mEventLocation.setText(event.getAddress());
    }

    updateActionIcon(viewHolder);

    // New listener objects are set on every bind, replacing those left by the row this holder
    // showed before.
    viewHolder.mActionIconCircle.setOnClickListener(new ActionIconClickListener(this,viewHolder,3));

    viewHolder.mEventLocation.setOnClickListener(new ActionClickListener(this,4));

    viewHolder.mEventTitle.setOnClickListener(new ItemClickListener(this,4));

    viewHolder.mStartTime.setOnClickListener(new MenuClickListener(this,7));

    viewHolder.mEndTime.setOnClickListener(new TimeClickListener(this,10));

    viewHolder.mInstructor.setOnClickListener(new ViewClickListener(this,8));
  }

  /**
   * Also callable on an already bound holder to switch between spinner and star without rebinding
   * the texts.
   */
  public final void updateActionIcon(ViewHolder viewHolder) {
    if (loading) {
      viewHolder.mActionIconProgress.setVisibility(View.VISIBLE);
      viewHolder.mActionIcon.setVisibility(View.GONE);
      viewHolder.mActionIconCircle.setVisibility(View.GONE);
    } else {
      viewHolder.mActionIconProgress.setVisibility(View.GONE);
      viewHolder.mActionIcon.setVisibility(View.VISIBLE);
      viewHolder.mActionIconCircle.setVisibility(View.VISIBLE);
      // A scheduled event gets a filled star in selectedColor on a filled circle; an unscheduled
      // one gets an outlined star in unselectedColor on an outlined circle.
      if (event.isScheduled()) {
        viewHolder.mActionIcon.setText(R.string.fa_star);
        viewHolder.mActionIcon.setTextColor(selectedColor);
        viewHolder.mActionIconCircle.setBackgroundResource(R.drawable.surround_circle_primary_filled);
      } else {
        viewHolder.mActionIcon.setText(R.string.fa_star_o);
        viewHolder.mActionIcon.setTextColor(unselectedColor);
        viewHolder.mActionIconCircle.setBackgroundResource(R.drawable.surround_circle_primary);
      }
    }
  }

  /**
   * The annotated fields are filled by ButterKnife.bind in the constructor, through the generated
   * binding class.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.start_time) public TextView mStartTime;
    @BindView(R.id.end_time) public TextView mEndTime;
    @BindView(R.id.event_title) public TextView mEventTitle;
    @BindView(R.id.event_location) public TextView mEventLocation;
    @BindView(R.id.action_icon) public IconTextView mActionIcon;
    @BindView(R.id.action_icon_circle) public View mActionIconCircle;
    @BindView(R.id.action_icon_progress) public ProgressBar mActionIconProgress;
    @BindView(R.id.instructor) public TextView mInstructor;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory<EventItem.ViewHolder> {
    @Override
    public ViewHolder create(View v) {
      return new ViewHolder(v);
    }
  }


}
