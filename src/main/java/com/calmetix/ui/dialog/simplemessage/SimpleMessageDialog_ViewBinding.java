/*
 * Binds SimpleMessageDialog's four views from an inflated layout and routes clicks on its two
 * buttons to the dialog's handlers. The constructor looks up each view by id, casts it, and keeps
 * the clickable views so unbind can later detach their listeners. unbind clears the dialog's view
 * fields and listeners and may run only once.
 */
package com.calmetix.ui.dialog.simplemessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;

public class SimpleMessageDialog_ViewBinding
    implements Unbinder
{
    public SimpleMessageDialog target;

    public View negativeButtonView;

    public View positiveButtonView;

    /**
     * findRequiredView and the casts throw if an id is missing or its view has another type,
     * naming the field in the message.
     */
    public SimpleMessageDialog_ViewBinding(final SimpleMessageDialog target, final View source)
    {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_negative, "field 'mNegativeButton' and method 'onButtonNegativeClick'");
        target.mNegativeButton = Utils.castView(view, R.id.button_negative, "field 'mNegativeButton'", TextView.class);
        negativeButtonView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(final View v)
            {
                target.onButtonNegativeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_positive, "field 'mPositiveButton' and method 'onButtonPositiveClick'");
        target.mPositiveButton = Utils.castView(view, R.id.button_positive, "field 'mPositiveButton'", TextView.class);
        positiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(final View v)
            {
                target.onButtonPositiveClick();
            }
        });
    }

    @Override
    public final void unbind( )
    {
        final SimpleMessageDialog target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;
        target.mNegativeButton = null;
        target.mPositiveButton = null;

        // Listeners are removed through the stored views, because the dialog's own button fields
        // were nulled above.
        negativeButtonView.setOnClickListener(null);
        negativeButtonView = null;
        positiveButtonView.setOnClickListener(null);
        positiveButtonView = null;
    }
}
