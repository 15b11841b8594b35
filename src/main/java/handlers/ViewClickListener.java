package handlers;

import android.view.View;

import com.calmetix.ui.schedule.EventItem;

/**
 * The instructor line of an agenda row: opens the event's detail screen, like the row's title.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final EventItem item;
    public final int kind;

    public ViewClickListener(EventItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        item.listener.onEventClick(item.event);
    }
}
