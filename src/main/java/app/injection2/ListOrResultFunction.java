/*
 * Stateless RxJava Function selected by kind. Kind 0 maps each list element through
 * ValueExtractor.bodyExtractor into an immutable list, and kind 1 ignores its input and returns a
 * Single of an empty list with ResponseWindow.empty(). Kinds 2, 3 and any other value turn a
 * CharSequence into a String.
 */
package app.injection2;

import app.mapping.ValueExtractor;

import com.google.common.collect.FluentIterable;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.model.ResponseWindow;
import io.reactivex.internal.operators.single.SingleJust;
import androidx.core.util.Pair;

public final class ListOrResultFunction implements Function {
    public static final ListOrResultFunction TO_LIST = new ListOrResultFunction(0);
    public static final ListOrResultFunction TO_ERROR = new ListOrResultFunction(1);
    public static final ListOrResultFunction TO_STRING = new ListOrResultFunction(2);
    public static final ListOrResultFunction TO_STRING_KEY = new ListOrResultFunction(3);
    // Selects which mapping apply() performs
    public final int kind;

    @Override
    public final Object apply(Object from) {
        switch (kind) {
            case 0:
                // FluentIterable.toList gives a Guava ImmutableList, which throws
                // NullPointerException if the extractor yields null for any element. A null list
                // input also throws.
                return FluentIterable.from((List) from).transform(ValueExtractor.bodyExtractor).toList();
            case 1:
                {
                    Pair<List<Object>, ResponseWindow> state = new Pair<>(new ArrayList<>(), ResponseWindow.empty());
                    return new SingleJust<>(state);
                }
            case 2:
                return ((CharSequence) from).toString();
            default:
                return ((CharSequence) from).toString();
        }
    }

    public ListOrResultFunction(int kind) {
        this.kind = kind;
    }
}
