/*
 * One function class with two behaviors, chosen by kind. Kind 0 ignores the incoming Throwable and
 * returns a Single of a new empty ArrayList, so a failed search becomes an empty result. Any other
 * kind turns a CharSequence into its String. Two shared instances cover both cases.
 */
package app.searchpreview;

import java.util.ArrayList;

public final class SearchPreviewResultMapper implements io.reactivex.functions.Function {
    public static final SearchPreviewResultMapper emptyListMapper = new SearchPreviewResultMapper(0);
    public static final SearchPreviewResultMapper toStringMapper = new SearchPreviewResultMapper(1);
    /**
     * The error-to-empty-list mapper under the name the search request uses.
     */
    public static final SearchPreviewResultMapper EMPTY_LIST_MAPPER = emptyListMapper;
    public final int kind;

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) input;
                ArrayList emptyList = new ArrayList<>();
                return new io.reactivex.internal.operators.single.SingleJust<>(emptyList);
            }

            default: return ((CharSequence) input).toString();
        }
    }

    public SearchPreviewResultMapper(int kind) {
        this.kind = kind;
    }
}
