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

import typeadapter.ClassNameUtils;

/**
 * Frameless dialog configured only through its arguments Bundle, read with the keys below. Clicks
 * go to an optional Listener and can dismiss the dialog.
 */
public class SimpleMessageDialog
    extends DialogFragment
{
    public static final String DIALOG_TAG_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".dialogTag");

    public static final String TITLE_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".titleResId");

    public static final String MESSAGE_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".messageResId");

    public static final String MESSAGE_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".message");

    public static final String POSITIVE_BUTTON_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".positiveButtonResId");

    public static final String NEGATIVE_BUTTON_RES_ID_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".negativeButtonResId");

    public static final String DISMISS_ON_CLICK_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".dismissOnClick");

    public static final String TAG_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".tag");

    public static final String POSITIVE_BUTTON_KEY = ClassNameUtils.withSuffix(SimpleMessageDialog.class, new StringBuilder(), ".positiveButton");

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.message)
    public TextView mMessage;

    @BindView(R.id.button_negative)
    public TextView mNegativeButton;

    @BindView(R.id.button_positive)
    public TextView mPositiveButton;

    public Listener listener;

    /**
     * Replaced in onCreateView from DISMISS_ON_CLICK_KEY. A missing key reads as false, so the
     * dialog then stays open after a click.
     */
    public boolean dismissOnClick = false;

    public String tag;

    /**
     * The listener runs before the dismiss. With no listener, a click only dismisses, and only
     * when dismissOnClick is set.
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
        // tag comes from TAG_KEY and is null when the caller set none.
        if(listener != null)
            listener.onPositiveClick(tag);
        if(dismissOnClick)
            dismiss();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is built, or the style is not applied.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater _inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        final Bundle bundle = getArguments();

        final View v = _inflater.inflate(R.layout.simple_message_dialog, container, false);
        ButterKnife.bind(this, v);

        // -1 marks an argument the caller did not supply. A resource id always wins over the
        // matching string.
        final int     titleResId          = bundle.getInt(TITLE_RES_ID_KEY, -1);
        final int     messageResId        = bundle.getInt(MESSAGE_RES_ID_KEY, -1);
        final int     positiveButtonResId = bundle.getInt(POSITIVE_BUTTON_RES_ID_KEY, -1);
        final int     negativeButtonResId = bundle.getInt(NEGATIVE_BUTTON_RES_ID_KEY, -1);
        final String  message             = bundle.getString(MESSAGE_KEY, null);
        final String  positiveButton      = bundle.getString(POSITIVE_BUTTON_KEY, null);

        tag = bundle.getString(TAG_KEY);

        // The title has no string form. Without a resource id it is hidden.
        if ( titleResId != -1 )
            mTitle.setText(titleResId);
        else
            mTitle.setVisibility(View.GONE);

        // A null or empty message string counts as absent and hides the view.
        if ( messageResId != -1 )
            mMessage.setText(messageResId);
        else if ( !Strings.isNullOrEmpty(message) )
            mMessage.setText(message);
        else
            mMessage.setVisibility(View.GONE);

        // Buttons are never hidden. With neither a resource id nor a string, the layout's own text
        // stays.
        if ( positiveButtonResId != -1 )
            mPositiveButton.setText(positiveButtonResId);
        else if ( !Strings.isNullOrEmpty(positiveButton) )
            mPositiveButton.setText(positiveButton);

        // The negative button takes only a resource id. There is no string key for it.
        if ( negativeButtonResId != -1 )
            mNegativeButton.setText(negativeButtonResId);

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

        // Width is the full screen width in pixels and height wraps the content. This runs on
        // every restore, after the view exists.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface Listener
    {
        void onPositiveClick(String tag);

        void onNegativeClick( );
    }
}
