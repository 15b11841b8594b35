/*
 * A frame layout holding a vertical list that shows hashtag or user suggestions in a popup
 * anchored to a linked text field. A caller sets the field with setInput, fills the list with
 * setHashTags or setUsers, then calls showPopup, which replaces any earlier popup window with a
 * new one. The popup is first placed at the cursor's line and then moved once its own height is
 * known.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mapping.UiItemMapper;
import app.mapping.CallbackDispatcher;

import com.google.common.collect.FluentIterable;
import com.calmetix.R;
import com.calmetix.ui.util.SimpleUserItem;
import com.calmetix.ui.util.StringItem;
import com.calmetix.ui.util.ListDividerDecoration;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

import popup.PopupTouchInterceptor;

import app.model.User;

public class PopupListView extends FrameLayout {
    public static final int DEFAULT_OFFSET = 0;
    public boolean anchorAbove;
    public PopupActionListener actionListener;
    public EditText input;
    @BindView(R.id.items)
    public RecyclerView mListItems;
    public PopupWindow popupWindow;

    public interface PopupActionListener extends SimpleUserItem.UserItemListener, StringItem.StringItemListener {
    }

    public PopupListView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.popup_list_view, this);
        ButterKnife.bind(this);
        // Orientation 1 is vertical, and the list is not reversed.
        this.mListItems.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.mListItems.addItemDecoration(new ListDividerDecoration(getContext(), R.drawable.divider));
    }

    /**
     * Returns the drop-down y offset that puts the popup top at the cursor's line. It is 0 with no
     * field, and minus the field height (the field's top) with no text layout yet or a line limit
     * set. Example: field height 300, line baseline 120 and ascent -30 give 90 - 300 = -210, so
     * the top lands 90 pixels below the field's top in layout coordinates.
     */
    private int getPopupPositionYOffset() {
        if (this.input == null) {
            return 0;
        }
        int selEnd = this.input.getSelectionStart();
        Layout layout = this.input.getLayout();
        if (layout == null || this.input.getMaxLines() != Integer.MAX_VALUE) {
            return -this.input.getHeight();
        }
        int line = layout.getLineForOffset(selEnd);
        return (layout.getLineBaseline(line) + layout.getLineAscent(line)) - this.input.getHeight();
    }

    public final void showPopup() {
        if (this.input != null) {
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
            }
            final int yOffset = getPopupPositionYOffset();
            // Width -1 and height -2 are match-parent and wrap-content, so the popup spans the
            // width and is as tall as its list.
            final PopupWindow popup = new PopupWindow(this, -1, -2);
            popup.setBackgroundDrawable(new ColorDrawable());
            popup.setOutsideTouchable(true);
            popup.setTouchInterceptor(new PopupTouchInterceptor(popup));
            popup.showAsDropDown(this.input, 0, yOffset, 1);
            // Once laid out, the popup's height is known and it can be moved above the input
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    PopupListView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The listener has removed itself, so this move runs only once, and its offset
                    // replaces the cursor-based one. With anchorAbove, the popup bottom meets the
                    // field's top: for a popup of 200 and a field of 60 that is -260. Otherwise
                    // the popup sits 4 pixels under the field.
                    popup.update(PopupListView.this.input, 0, PopupListView.this.anchorAbove ? -(popup.getContentView().getHeight() + PopupListView.this.input.getHeight()) : 4, -1, -2);
                }
            });
            popup.setInputMethodMode(1);
            this.popupWindow = popup;
        }
    }

    public void setHashTags(List<String> hashTags) {
        // A fresh adapter on each call drops the previous suggestions.
        FastItemAdapter<StringItem> adapter = new FastItemAdapter<>();
        this.mListItems.setAdapter(adapter);
        adapter.set(FluentIterable.from(hashTags).transform(new CallbackDispatcher(this, 3)).toList());
    }

    public void setUsers(List<User> users) {
        FastItemAdapter<SimpleUserItem> adapter = new FastItemAdapter<>();
        this.mListItems.setAdapter(adapter);
        adapter.set(FluentIterable.from(users).transform(new UiItemMapper(this, 4)).toList());
    }

    public void setAnchorAbove(boolean anchorAbove) {
        this.anchorAbove = anchorAbove;
    }

    public void setInput(EditText input) {
        this.input = input;
    }

    public void setOnActionListener(PopupActionListener listener) {
        this.actionListener = listener;
    }
}
