/*
 * Stateless RxJava Function whose behaviour is chosen by kind. Kinds 0 and 1 turn a CharSequence
 * into a String, and any other kind ignores its input and returns a Single of an empty list paired
 * with ResponseWindow.empty(). The three constants are shared instances.
 */
package app.injection2;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.model.ResponseWindow;
import io.reactivex.internal.operators.single.SingleJust;
import androidx.core.util.Pair;

public final class ErrorOrStringFunction implements Function {
    public static final ErrorOrStringFunction TO_STRING = new ErrorOrStringFunction(0);
    public static final ErrorOrStringFunction TO_STRING_ALT = new ErrorOrStringFunction(1);
    public static final ErrorOrStringFunction TO_ERROR = new ErrorOrStringFunction(2);
    // Selects which mapping apply() performs
    public final int kind;

    @Override
    public final Object apply(Object from) {
        switch (kind) {
            case 0:
            case 1:
                // An input that is not a CharSequence throws ClassCastException here.
                return ((CharSequence) from).toString();
            default:
                {
                    // A new list is built on every call, so a caller that adds to it does not
                    // change later results.
                    Pair<List<Object>, ResponseWindow> state = new Pair<>(new ArrayList<>(), ResponseWindow.empty());
                    return new SingleJust<>(state);
                }
        }
    }

    public ErrorOrStringFunction(int kind) {
        this.kind = kind;
    }
}
