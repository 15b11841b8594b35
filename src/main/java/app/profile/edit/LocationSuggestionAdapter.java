/*
 * Dropdown adapter for location suggestions. Whenever the list is non-empty, it adds one extra,
 * non-selectable call-to-action row after the suggestions. getCount, getView and isEnabled all
 * treat position items.size() as that row. The filter passes the whole backing list through
 * unchanged and only triggers a refresh, so every suggestion stays listed whatever is typed.
 */
package app.profile.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.calmetix.R;

import java.util.List;

public final class LocationSuggestionAdapter extends ArrayAdapter<String> {

    public final List<String> items;
    public final LayoutInflater inflater;
    public final LocationFilter filter;

    public LocationSuggestionAdapter(Context context, List<String> items) {
        // The super constructor gets the same list, so getItem(position) for a suggestion row maps
        // directly to items.
        super(context, R.layout.item_location_suggestion, butterknife.R.id.text, items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        filter = new LocationFilter();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The extra row after the last suggestion is the call-to-action row
        boolean isCallToAction = position == items.size();
        View view;

        if (isCallToAction) {
            // The call-to-action row uses its own layout and gets no text set here.
            view = inflater.inflate(R.layout.item_location_suggestion, parent, false);
        } else {
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            TextView tv = view.findViewById(android.R.id.text1);
            tv.setText(getItem(position));
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Example with 3 items: positions 0 to 2 are clickable suggestions, and position 3 is the
        // disabled call-to-action row.
        return (position != items.size()) && super.isEnabled(position);
    }

    @Override
    public int getCount() {
        // An empty list shows nothing, not even the call-to-action row; 3 items give a count of 4.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public final class LocationFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults filterResults = new FilterResults();
            // The prefix is ignored, so the results are always the full list.
            List<String> newItems = items;
            filterResults.values = newItems;
            filterResults.count = newItems.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // This only refreshes the rows; the data itself is never replaced.
            notifyDataSetChanged();
        }
    }
}
