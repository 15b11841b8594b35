/*
 * Stateless RxJava Function selected by kind. Kind 0 turns a CharSequence into a String, and kind
 * 1 maps each list element through FieldExtractor.nameExtractor into an immutable list. Any other
 * kind ignores its input and returns a Single of a new, empty ArrayList.
 */
package app.injection2;

import app.mapping.FieldExtractor;

import com.google.common.collect.FluentIterable;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.operators.single.SingleJust;

public final class ResultMapFunction implements Function {
    public static final ResultMapFunction TO_STRING = new ResultMapFunction(0);
    public static final ResultMapFunction TO_LIST = new ResultMapFunction(1);
    public static final ResultMapFunction TO_ERROR = new ResultMapFunction(2);
    // Selects which mapping apply() performs
    public final int kind;

    @Override
    public final Object apply(Object from) {
        switch (kind) {
            case 0:
                return ((CharSequence) from).toString();
            case 1:
                return FluentIterable.from((List) from).transform(FieldExtractor.nameExtractor).toList();
            default:
                {
                    // No ResponseWindow is paired here, unlike the empty results of the other two
                    // functions, so subscribers receive the bare list.
                    ArrayList list = new ArrayList<>();
                    return new SingleJust<>(list);
                }
        }
    }

    public ResultMapFunction(int kind) {
        this.kind = kind;
    }
}
