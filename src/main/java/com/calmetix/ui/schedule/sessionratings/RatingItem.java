package com.calmetix.ui.schedule.sessionratings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.R;

import app.model.RateSessionResult;

import java.util.List;
import java.util.Locale;

/**
 * One session rating as a list row: the stars, who rated and their comment (UiItemMapper kind 3).
 */
public final class RatingItem extends com.mikepenz.fastadapter.items.AbstractItem {

    public final RateSessionResult rating;
    public final Context context;

    public RatingItem(RateSessionResult rating, Context context) {
        this.rating = rating;
        this.context = context;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        StringBuilder row = new StringBuilder(String.format(Locale.getDefault(), "★ %.1f", rating.getRating()));
        if (rating.getUser() != null) {
            row.append("  ").append(rating.getUser().getName());
        }
        if (rating.getComment() != null && !rating.getComment().isEmpty()) {
            row.append('\n').append(rating.getComment());
        }
        ((ViewHolder) viewHolder).text.setText(row);
    }

    @Override
    public int getLayoutRes() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getType() {
        return R.id.rating_item_type;
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return ViewHolder::new;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View v) {
            super(v);
            text = v.findViewById(android.R.id.text1);
        }
    }
}
