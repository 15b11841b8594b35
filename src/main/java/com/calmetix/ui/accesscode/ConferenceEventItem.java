package com.calmetix.ui.accesscode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import hd.a_2;
import jd.b_2;

import java.util.List;

import app.model.Event;

/**
 * One list row for a conference event. A tap on its name reports that event to the listener.
 */
public final class ConferenceEventItem extends a_2 {

    /**
     * A single stateless factory shared by every item.
     */
    public static final ViewHolderFactory FACTORY = new ViewHolderFactory();

    public final Event conferenceEvent;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Event code);
    }

    public ConferenceEventItem(Event Event, OnItemClickListener OnItemClickListener) {
        conferenceEvent = Event;
        listener = OnItemClickListener;
    }

    @Override public final int c() { return R.id.conference_event_item; }

    @Override public final int a() { return R.layout.item_conference_event; }

    @Override public final b_2<? extends ViewHolder> l() { return FACTORY; }

    @Override
    public final void b(RecyclerView.ViewHolder viewHolder, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.b(holder, payloads);

        // The row label shows the event's address.
        holder.mConferenceName.setText(conferenceEvent.getAddress());
        // Set again on every bind because holders are recycled. The lambda captures this item's
        // event, not the holder's earlier one.
        holder.mConferenceName.setOnClickListener(e -> listener.onItemClick(conferenceEvent));
    }

    public static final class ViewHolderFactory implements b_2 {

        @Override public final RecyclerView.ViewHolder a(View v) { return new ViewHolder(v); }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.conference_name)
        public TextView mConferenceName;

        public ViewHolder(View view) {
            super(view);
            // Fills mConferenceName; throws if the row layout lacks conference_name.
            ButterKnife.bind(this, view);
        }
    }
}
