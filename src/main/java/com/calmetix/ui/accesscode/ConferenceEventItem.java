/*
 * Represents one event row in the access-code list for FastAdapter. It supplies the row type, the
 * layout and a shared holder factory. On bind it shows the event's address and forwards taps to
 * the listener it was built with, which AccessCodeActivity sets to the presenter.
 */
package com.calmetix.ui.accesscode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.model.Event;

public final class ConferenceEventItem extends AbstractItem {

    public static final ViewHolderFactory FACTORY = new ViewHolderFactory();

    public final Event conferenceEvent;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Event code);
    }

    /**
     * The row click callback under the name the list mapping casts the screen's listener to.
     */
    public interface Listener extends OnItemClickListener {
    }
    public ConferenceEventItem(Event Event, OnItemClickListener OnItemClickListener) {
        conferenceEvent = Event;
        listener = OnItemClickListener;
    }

    /**
     * The type id lets the adapter group rows of this kind for view recycling.
     */
    @Override public final int getType() { return R.id.conference_event_item; }

    @Override public final int getLayoutRes() { return R.layout.item_conference_event; }

    @Override public final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() { return FACTORY; }

    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.bindView(holder, payloads);

        holder.mConferenceName.setText(conferenceEvent.getAddress());
        // Setting the listener on every bind replaces the one left by a recycled row, so a tap
        // always reports the event currently shown.
        holder.mConferenceName.setOnClickListener(e -> listener.onItemClick(conferenceEvent));
    }

    public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {

        @Override public final RecyclerView.ViewHolder create(View v) { return new ViewHolder(v); }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.conference_name)
        public TextView mConferenceName;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills mConferenceName before any bindView call reads it.
            ButterKnife.bind(this, view);
        }
    }
}
