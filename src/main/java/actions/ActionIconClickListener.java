package actions;

import android.view.View;

import com.calmetix.ui.schedule.EventItem;

/**
 * The star of an agenda row: the row shows its spinner in place of the star at once, then the
 * listener adds the event to or removes it from the user's schedule (the refreshed row replaces
 * this one when that finishes).
 */
public final class ActionIconClickListener implements View.OnClickListener {
    public final EventItem item;
    public final EventItem.ViewHolder viewHolder;
    public final int kind;

    public ActionIconClickListener(EventItem item, EventItem.ViewHolder viewHolder, int kind) {
        this.item = item;
        this.viewHolder = viewHolder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        item.loading = true;
        item.updateActionIcon(viewHolder);
        item.listener.onFavoriteClick(item.event);
    }
}
