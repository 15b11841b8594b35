package app.typeliteral;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Holds a canonicalized Type with its raw class; equality goes by the canonical type and the hash
 * is computed once.
 */
public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    // Needs a generic superclass that carries the type argument.
    @SuppressWarnings("unchecked")
    public TypeToken() {
        // The generic superclass is read from the runtime subclass; if it is a plain Class, no
        // type argument is available and construction fails.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Only the first type argument is used, canonicalized so equal types compare equal.
        type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hash = type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @SuppressWarnings("unchecked")
    public TypeToken(Type reference) {
        // A null reference is rejected here before canonicalizing.
        Objects.requireNonNull(reference);
        type = $Gson$Types.canonicalize(reference);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hash = type.hashCode();
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
