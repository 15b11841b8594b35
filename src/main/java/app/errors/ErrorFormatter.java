package app.errors;

import android.content.Context;
import android.text.SpannableStringBuilder;

import errors.Tracker;

/**
 * Named by app.mapping.CallbackDispatcher (kind 12, sign-up errors): turns a failure into the text
 * a screen shows. The context gives the screen-specific strings; every other error gets the
 * tracker's general message.
 */
public final class ErrorFormatter {
    public final Context context;
    public final Tracker tracker;

    public ErrorFormatter(Context context, Tracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    public SpannableStringBuilder format(Throwable e) {
        return tracker.generalErrorMessage(e);
    }
}
