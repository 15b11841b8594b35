package filters;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;

/**
 * Shared Rx predicates for text input streams.
 */
public final class DataModule {

    /**
     * Lets a text change through only when the field holds some text, so clearing a search or
     * recipient field does not start a lookup for an empty query.
     */
    public static final Predicate<CharSequence> textFilter = text -> !TextUtils.isEmpty(text);
}
