package app.injection2;

import functions.MapFunction;

import java.util.ArrayList;
import java.util.List;

import app.model.ResponseWindow;
import operators.Constant;
import paging.PaginationState;

/**
 * Kinds 0 and 1 behave the same; any other kind replaces its input with an empty first page.
 */
public final class ErrorOrStringFunction implements MapFunction {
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
                return ((CharSequence) from).toString();
            default:
                {
                    // The empty list with an empty window gives callers a valid, blank pagination
                    // state.
                    PaginationState<List<Object>, ResponseWindow> state = new PaginationState<>(new ArrayList<>(), ResponseWindow.empty());
                    return new Constant<>(state);
                }
        }
    }

    public ErrorOrStringFunction(int kind) {
        this.kind = kind;
    }
}
