/*
 * Packs several RxJava mapping functions into one class, each shared constant selecting its
 * behaviour by kind. The kinds turn a CharSequence into a String, map a list through ResultNames
 * into an immutable list, or turn any error into a Single of an empty list. A separate lambda
 * trims text instead.
 */
package calmetix.presenters.awards;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import app.support.ResultNames;

import java.util.ArrayList;
import java.util.List;

public final class ConverterFunction implements Function {
    public static final ConverterFunction TO_STRING = new ConverterFunction(0);
    public static final ConverterFunction TO_IMMUTABLE_LIST = new ConverterFunction(1);
    public static final ConverterFunction TO_EMPTY_LIST_RESULT = new ConverterFunction(2);
    public static final ConverterFunction CHARS_TO_STRING = new ConverterFunction(3);
    /**
     * A text field's content as a String without leading and trailing blanks.
     */
    public static final Function<CharSequence, String> TO_TRIMMED_STRING = text -> text.toString().trim();
    // Selects which conversion this instance performs.
    public final int kind;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((CharSequence) value).toString();
            case 1:
                // Each element is mapped by ResultNames.INSTANCE.map into an immutable Guava list
                // in the same order; a null list throws NullPointerException.
                return com.google.common.collect.FluentIterable.from((List) value).transform(ResultNames.INSTANCE::map).toList();
            // Serves as error recovery: whatever Throwable arrives, it returns a Single emitting a
            // new empty ArrayList, so a failed stream continues with no items.
            case 2:
                {
                    Throwable error = (Throwable) value;
                    ArrayList list = new ArrayList<>();
                    return new SingleJust<>(list);
                }
            // Kind 3 and every unlisted value reach here and behave exactly like kind 0.
            default:
                return ((CharSequence) value).toString();
        }
    }

    public ConverterFunction(int kind) {
        this.kind = kind;
    }
}
