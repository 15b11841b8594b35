package app.function;

import com.google.common.base.Function;

/**
 * A one-argument mapping, usable wherever Guava takes a Function (FluentIterable.transform).
 */
public interface Mapper extends Function<Object, Object> {

    Object map(Object input);

    @Override
    default Object apply(Object input) {
        return map(input);
    }
}
