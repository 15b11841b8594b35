/*
 * A text field that watches its own edits and shows hashtag or user suggestions in a PopupListView
 * anchored to itself. It registers itself as the popup's item listener when an action listener is
 * set, and passes any text set on it through MentionLinker. The text-change subscription starts in
 * the constructor and is disposed when the view is detached.
 */
package com.calmetix.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposables;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

import androidx.appcompat.widget.AppCompatEditText;

import app.metrics.db.AuthPresenterCallback;

import app.text.ListDefaults;
import app.text.MentionLinker;

import app.model.User;

@SuppressLint({"RxLifecycle"})
public class TagEditText extends AppCompatEditText implements PopupListView.PopupActionListener {

    public interface TagEditActionListener {
        void onHashTagSelected(String hashtag);

        void onTextEdited(Editable text);

        void onUserSelected(String username);
    }

    public TagEditActionListener actionListener;
    // Starts as an already-disposed handle, so detach can dispose it even in the layout editor,
    // where no subscription is made.
    public Disposable disposable = Disposables.disposed();
    public PopupListView popupList;
    public boolean suggestionsEnabled;
    public boolean trackingEnabled;

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.popupList = new PopupListView(getContext());
        // The popup needs this field as its anchor; without it, showPopup does nothing.
        this.popupList.setInput(this);
        if (!isInEditMode()) {
            // textChanges emits the current text on subscribe, and skip(1) drops it so only real
            // edits reach the handler, on the main thread.
            this.disposable = RxTextView.textChanges(this).observeOn(AndroidSchedulers.mainThread()).skip(1L).subscribe(new AuthPresenterCallback(this, 24), ListDefaults.errorHandler);
        }
    }

    public final void dismissPopup() {
        // The window stays null until a popup has been shown.
        PopupWindow popupWindow = this.popupList.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final void showHashTagSuggestions(List<String> hashTags) {
        this.popupList.setHashTags(hashTags);
        this.popupList.showPopup();
    }

    public final void showUserSuggestions(List<User> users) {
        this.popupList.setUsers(users);
        this.popupList.showPopup();
    }

    /**
     * The suggestion calls under the names the single post screen uses: hashtag names, users to
     * mention, and closing the suggestions.
     */
    public final void setMentionNames(List<String> mentionNames) {
        showHashTagSuggestions(mentionNames);
    }

    public final void setTagSuggestions(List<User> users) {
        showUserSuggestions(users);
    }

    public final void clearMentions() {
        dismissPopup();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The subscription is made only in the constructor, so text watching does not resume if
        // the view is attached again.
        this.disposable.dispose();
        super.onDetachedFromWindow();
    }

    public void setOnActionListener(TagEditActionListener listener) {
        this.actionListener = listener;
        this.popupList.setOnActionListener(this);
    }

    public String getFormattedText() {
        return MentionLinker.format(getText());
    }

    public void setAnchorAbove(boolean anchorAbove) {
        this.popupList.setAnchorAbove(anchorAbove);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Every setText passes through here, so programmatic text goes to MentionLinker.linkify
        // with no listener or feed item.
        super.setText(MentionLinker.linkify(text, getContext(), null, null, true), type);
    }
}
