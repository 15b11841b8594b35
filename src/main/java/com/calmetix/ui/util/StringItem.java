/*
 * FastAdapter list item that shows a single string in the platform's one-line list row. bindView
 * sets the text and attaches a MenuClickListener built from this item. getType returns an app id
 * resource, so these rows get their own view type. Holders come from a shared factory and bind the
 * row's text1 view through ButterKnife.
 */
package com.calmetix.ui.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import app.ui.listeners.MenuClickListener;

import java.util.List;

public final class StringItem extends com.mikepenz.fastadapter.items.AbstractItem {

    public final String text;
    public final StringItemListener listener;

    /**
     * A null text shows as an empty row, because TextView treats null text as empty.
     */
    public StringItem(String text, StringItemListener listener) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.bindView(holder, payloads);

        holder.mText.setText(text);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new MenuClickListener(this, 9));
    }

    @Override
    public int getLayoutRes() {
        // This layout holds the text1 TextView that the holder's @BindView looks up.
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getType() {
        return R.id.string_item_type;
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return VIEW_HOLDER_FACTORY;
    }

    public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();

    public interface StringItemListener {

    }

    public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
        @Override
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.R.id.text1) public TextView mText;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
