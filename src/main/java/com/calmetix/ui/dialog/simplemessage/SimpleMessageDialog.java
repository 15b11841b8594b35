/*
 * Shows a frameless dialog with an optional title, a message and two buttons, all set up from the
 * argument Bundle under the keys declared here. onCreateView inflates the layout, binds the views
 * and resolves each text from resource ids or strings, with later sources overriding earlier ones;
 * onViewStateRestored then sizes the window. Button clicks report to the listener the caller sets,
 * with positive clicks passing the tag read from the arguments. They dismiss the dialog only when
 * the arguments ask for it.
 */
package com.calmetix.ui.dialog.simplemessage;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmetix.R;

import com.google.common.base.Strings;
import androidx.fragment.app.FragmentManager;

import typeadapter.ClassNameUtils;

public class SimpleMessageDialog
    extends DialogFragment
{
    public static final String DIALOG_TAG_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".dialogTag");

    /**
     * Int string resource id of the title; when it is absent the default -1 hides the title.
     */
    public static final String TITLE_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".titleResId");

    /**
     * Int string resource id of the message; it wins over a String under MESSAGE_KEY but is
     * overridden by ARG_MESSAGE or by an int under MESSAGE_KEY.
     */
    public static final String MESSAGE_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".messageResId");

    /**
     * Message as a String, or as an int resource id; the int form is handled separately in
     * onCreateView because getString yields null for it.
     */
    public static final String MESSAGE_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".message");

    /**
     * Int resource id for the positive label; it takes precedence over a String under
     * POSITIVE_BUTTON_KEY, but an int stored there overrides it.
     */
    public static final String POSITIVE_BUTTON_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".positiveButtonResId");

    /**
     * Int resource id for the negative label and its only text source; when absent the button
     * keeps the layout's text.
     */
    public static final String NEGATIVE_BUTTON_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".negativeButtonResId");

    /**
     * Boolean read into dismissOnClick; when absent it reads false, so the buttons never dismiss
     * the dialog on their own.
     */
    public static final String DISMISS_ON_CLICK_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".dismissOnClick");

    /**
     * String handed to Listener.onPositiveClick; when absent the listener gets null.
     */
    public static final String TAG_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".tag");

    /**
     * Positive label as a String or as an int resource id.
     */
    public static final String POSITIVE_BUTTON_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".positiveButton");

    /** Fragment tag callers show this dialog under when they name none of their own. */
    public static final String TAG = SimpleMessageDialog.class.getSimpleName();

    // The callers' names for the keys above. Each holds the same key, so both names read the same argument.

    public static final String ARG_TITLE = TITLE_RES_ID_KEY;

    public static final String ARG_TITLE_ID = TITLE_RES_ID_KEY;

    public static final String TITLE_ARG = TITLE_RES_ID_KEY;

    public static final String TITLE_EXTRA = TITLE_RES_ID_KEY;

    public static final String ARG_MESSAGE_ID = MESSAGE_RES_ID_KEY;

    public static final String MESSAGE_ARG = MESSAGE_RES_ID_KEY;

    public static final String MESSAGE_EXTRA = MESSAGE_RES_ID_KEY;

    public static final String CONTENT_ARG = MESSAGE_RES_ID_KEY;

    public static final String ARG_POSITIVE_BUTTON = POSITIVE_BUTTON_RES_ID_KEY;

    public static final String ARG_POSITIVE_BUTTON_ID = POSITIVE_BUTTON_RES_ID_KEY;

    public static final String ARG_POSITIVE_TEXT = POSITIVE_BUTTON_RES_ID_KEY;

    public static final String POSITIVE_BUTTON_ARG = POSITIVE_BUTTON_RES_ID_KEY;

    public static final String POSITIVE_TEXT_ARG = POSITIVE_BUTTON_RES_ID_KEY;

    public static final String POSITIVE_BUTTON_EXTRA = POSITIVE_BUTTON_RES_ID_KEY;

    /**
     * Unlike the other positive-button aliases this one names POSITIVE_BUTTON_KEY, so it accepts a
     * String label as well as an int.
     */
    public static final String ARG_POSITIVE_BUTTON_TEXT = POSITIVE_BUTTON_KEY;

    public static final String ARG_NEGATIVE_BUTTON = NEGATIVE_BUTTON_RES_ID_KEY;

    public static final String ARG_NEGATIVE_BUTTON_ID = NEGATIVE_BUTTON_RES_ID_KEY;

    public static final String ARG_NEGATIVE_TEXT = NEGATIVE_BUTTON_RES_ID_KEY;

    public static final String NEGATIVE_BUTTON_ARG = NEGATIVE_BUTTON_RES_ID_KEY;

    public static final String NEGATIVE_TEXT_ARG = NEGATIVE_BUTTON_RES_ID_KEY;

    public static final String NEGATIVE_BUTTON_EXTRA = NEGATIVE_BUTTON_RES_ID_KEY;

    /**
     * Despite its name this is the resource id key, so only an int label is read through it.
     */
    public static final String NEGATIVE_BUTTON_KEY = NEGATIVE_BUTTON_RES_ID_KEY;

    /**
     * Same key as the title resource id, so the title must be an int; a String stored here reads
     * as -1 and the title is hidden.
     */
    public static final String TITLE_KEY = TITLE_RES_ID_KEY;

    /**
     * These names only feed dismissOnClick; nothing here calls setCancelable.
     */
    public static final String ARG_CANCELABLE = DISMISS_ON_CLICK_KEY;

    public static final String CANCELABLE_ARG = DISMISS_ON_CLICK_KEY;

    public static final String CANCELABLE_KEY = DISMISS_ON_CLICK_KEY;

    public static final String DISMISS_ON_BUTTON_PRESSED_EXTRA = DISMISS_ON_CLICK_KEY;

    public static final String ARG_DIALOG_TAG = TAG_KEY;

    public static final String ARG_TAG = TAG_KEY;

    public static final String TAG_ARG = TAG_KEY;

    public static final String TAG_EXTRA = TAG_KEY;

    public static final String REQUEST_TAG_ARG = TAG_KEY;

    /** The message as either a string resource id (int) or the text itself (String). */
    public static final String ARG_MESSAGE = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".messageArg");

    /** When true the title stays hidden even if a title is given. */
    public static final String HIDE_TITLE_ARG = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".hideTitle");

    /** When true the dialog fills the screen height as well as its width. */
    public static final String ARG_SHOW_FULLSCREEN = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".showFullscreen");

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.message)
    public TextView mMessage;

    @BindView(R.id.button_negative)
    public TextView mNegativeButton;

    @BindView(R.id.button_positive)
    public TextView mPositiveButton;

    /**
     * Set by the caller after creation; null is allowed and simply skips the callbacks.
     */
    public Listener listener;

    /**
     * Overwritten from the arguments each time the view is created.
     */
    public boolean dismissOnClick = false;

    /**
     * Tag from the arguments, separate from the fragment tag given to show; null until
     * onCreateView runs.
     */
    public String tag;

    /**
     * Negative clicks pass no tag, unlike positive ones; the listener always runs before any
     * dismiss.
     */
    @OnClick(R.id.button_negative)
    public void onButtonNegativeClick( )
    {
        if(listener != null)
            listener.onNegativeClick();
        if(dismissOnClick)
            dismiss();
    }

    @OnClick(R.id.button_positive)
    public void onButtonPositiveClick( )
    {
        if(listener != null)
            listener.onPositiveClick(tag);
        if(dismissOnClick)
            dismiss();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // STYLE_NO_FRAME leaves all framing to the layout and R.style.DialogTheme.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater _inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        // Arguments must be set before the dialog is shown, as the bundle is read below without a
        // null check.
        final Bundle bundle = getArguments();

        final View v = _inflater.inflate(R.layout.simple_message_dialog, container, false);
        // Binding fills mTitle and the other view fields, so it must come before any of them is
        // used.
        ButterKnife.bind(this, v);

        // -1 marks a missing id; getInt also returns it when the key holds a value that is not an
        // int.
        final int     titleResId          = bundle.getInt(TITLE_RES_ID_KEY, -1);
        final int     messageResId        = bundle.getInt(MESSAGE_RES_ID_KEY, -1);
        final int     positiveButtonResId = bundle.getInt(POSITIVE_BUTTON_RES_ID_KEY, -1);
        final int     negativeButtonResId = bundle.getInt(NEGATIVE_BUTTON_RES_ID_KEY, -1);
        // getString yields null when the key holds an int; that case is picked up further down.
        final String  message             = bundle.getString(MESSAGE_KEY, null);
        final String  positiveButton      = bundle.getString(POSITIVE_BUTTON_KEY, null);

        tag = bundle.getString(TAG_KEY);

        if ( titleResId != -1 )
            mTitle.setText(titleResId);
        else
            mTitle.setVisibility(View.GONE);

        // Example: with only an int under MESSAGE_KEY, messageResId is -1 and message is null, so
        // the view is hidden here; applyText below then sets the text and makes it visible again.
        if ( messageResId != -1 )
            mMessage.setText(messageResId);
        else if ( !Strings.isNullOrEmpty(message) )
            mMessage.setText(message);
        else
            mMessage.setVisibility(View.GONE);

        // With neither key set the button keeps whatever text the layout gives it; it is never
        // hidden.
        if ( positiveButtonResId != -1 )
            mPositiveButton.setText(positiveButtonResId);
        else if ( !Strings.isNullOrEmpty(positiveButton) )
            mPositiveButton.setText(positiveButton);

        if ( negativeButtonResId != -1 )
            mNegativeButton.setText(negativeButtonResId);


        // ARG_MESSAGE holds a resource id or a string; MESSAGE_KEY and POSITIVE_BUTTON_KEY may hold a
        // resource id too.
        applyText(mMessage, bundle.get(ARG_MESSAGE));
        // Last write wins, so the message ends up as an int under MESSAGE_KEY, else ARG_MESSAGE,
        // else MESSAGE_RES_ID_KEY, else a String under MESSAGE_KEY.
        if ( bundle.get(MESSAGE_KEY) instanceof Integer )
            applyText(mMessage, bundle.get(MESSAGE_KEY));
        if ( bundle.get(POSITIVE_BUTTON_KEY) instanceof Integer )
            applyText(mPositiveButton, bundle.get(POSITIVE_BUTTON_KEY));

        // Checked after the title text is set, so it hides the title even when TITLE_RES_ID_KEY
        // supplied one.
        if ( bundle.getBoolean(HIDE_TITLE_ARG) )
            mTitle.setVisibility(View.GONE);

        dismissOnClick = bundle.getBoolean(DISMISS_ON_CLICK_KEY);
        return v;
    }

    @Override
    public final void onViewStateRestored(@Nullable final Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        // Stretch the dialog to the full screen width.
        final DisplayMetrics     display = getResources().getDisplayMetrics();
        final int                width   = display.widthPixels;

        // Runs on every view state restore, so the size is reapplied after recreation too; the
        // height follows the content unless the fullscreen flag replaces it below.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A missing flag reads false and keeps the wrap-content height.
        if ( getArguments() != null && getArguments().getBoolean(ARG_SHOW_FULLSCREEN) )
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Shows an int value as a string resource and a non-empty String as the text; anything else leaves the view as it is. */
    private static void applyText(final TextView view, final Object value)
    {
        if ( value instanceof Integer )
        {
            // An Integer is taken as a string resource id; VISIBLE undoes an earlier GONE from
            // onCreateView.
            view.setText((Integer) value);
            view.setVisibility(View.VISIBLE);
        }
        else if ( value instanceof String && !Strings.isNullOrEmpty((String) value) )
        {
            view.setText((String) value);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for the two buttons; only the positive one receives the tag.
     */
    public interface Listener
    {
        void onPositiveClick(String tag);

        void onNegativeClick( );
    }

    /**
     * Shows the dialog under the given tag; the tag is also what the Listener's positive click
     * reports, when the arguments carry it under ARG_TAG.
     */
    public final void showDialog(FragmentManager fragmentManager, String tag) {
        // The tag only goes to show as the fragment tag and is not written into the arguments, so
        // the listener still reports TAG_KEY's value.
        show(fragmentManager, tag);
    }
}
