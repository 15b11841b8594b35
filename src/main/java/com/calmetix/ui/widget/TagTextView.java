/*
 * A text view that passes any text it is given through MentionLinker.linkify, along with its
 * current listener, feed item and clickable flag. Instances share one ClickableSpanMovementMethod.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calmetix.ui.util.ClickableSpanMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.MentionLinker;

import app.model.NewsFeedItem;

public class TagTextView extends AppCompatTextView {

    public interface TagClickListener {
        void onHashTagClick(String hashtag);

        void onLinkClick(String url);

        void onMentionClick(String mention);

        void onNewsFeedItemClick(NewsFeedItem item);

        void onPositionClick(int position);

        void onUserClick(String username);
    }

    public TagClickListener actionListener;
    public boolean clickable = true;
    public NewsFeedItem newsFeedItem;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first instance creates the shared movement method, and later instances reuse it.
        if (ClickableSpanMovementMethod.instance == null) {
            ClickableSpanMovementMethod.instance = new ClickableSpanMovementMethod();
        }
        setMovementMethod(ClickableSpanMovementMethod.instance);
    }

    @Override
    public final void setText(CharSequence rawText, TextView.BufferType type) {
        // The listener, feed item and flag are read at call time, so set them before the text;
        // changing them later does not reapply to text already set.
        super.setText(MentionLinker.linkify(rawText, getContext(), this.actionListener, this.newsFeedItem, this.clickable), type);
    }

    public void setNewsFeedItem(NewsFeedItem newsFeedItem) {
        this.newsFeedItem = newsFeedItem;
    }

    public void setOnActionListener(TagClickListener listener) {
        this.actionListener = listener;
    }
}
