package com.calmetix.ui.chats.discussion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.User;

/**
 * The recipient picker's suggestions: the user's konnections, narrowed to those whose full name
 * contains the typed text. The row id is the user's id, which DiscussionItemClickListener opens the
 * conversation with.
 */
public final class RecipientSuggestionAdapter extends ArrayAdapter<User> {
    public final List<User> users;
    public final LayoutInflater inflater;
    public final RecipientFilter filter = new RecipientFilter();
    /**
     * The users shown for the current text.
     */
    public List<User> shown;

    public RecipientSuggestionAdapter(Context context, List<User> users) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.users = users;
        this.shown = users;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public User getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shown.get(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        text.setText(getItem(position).getFullName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public final class RecipientFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<User> matches = new ArrayList<>();
            String typed = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
            for (User user : users) {
                if (typed.isEmpty() || user.getFullName().toLowerCase(Locale.getDefault()).contains(typed)) {
                    matches.add(user);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            shown = (List<User>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        /**
         * The picked user's full name goes into the picker field.
         */
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((User) resultValue).getFullName();
        }
    }
}
