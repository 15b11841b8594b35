package app.attachment.ui;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

/**
 * Shared mapper whose behaviour is picked by mode.
 */
public final class Mapper implements Function {
    public static final Mapper ERROR_MAPPER = new Mapper(1);
    public static final Mapper STRING_MAPPER = new Mapper(0);
    private final int mode;

    /**
     * Modes other than 0 map every input to the same value.
     */
    public Mapper(int i) {
        this.mode = i;
    }

    // Mode 0 turns a CharSequence into a String; any other mode maps an error to a fixed value.
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((CharSequence) obj).toString();
            default:
                return CompletableEmpty.INSTANCE;
        }
    }
}
