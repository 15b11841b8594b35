package callbacks;

import android.view.View;

import com.calmetix.ui.schedule.EventItem;

/**
 * The end time of an agenda row, like its start time: a time tap shows where the event takes
 * place (its conference map, or the external map for TypeA).
 */
public final class TimeClickListener implements View.OnClickListener {
    public final EventItem item;
    public final int kind;

    public TimeClickListener(EventItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        item.listener.onTimeClick(item.event);
    }
}
