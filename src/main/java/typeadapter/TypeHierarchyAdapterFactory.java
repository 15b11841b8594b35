/*
 * A Gson TypeAdapterFactory that lends one delegate adapter to every type assignable to a
 * configured class. For those types, create returns a wrapper that reads with the delegate and
 * checks that the result is an instance of the requested type. Writes pass straight through to the
 * delegate.
 */
package typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class typeHierarchy;
    public final TypeAdapter delegate;

    @Override
    public final <T2> TypeAdapter<T2> create(final Gson gson, final TypeToken<T2> typeToken) {
        final Class<? super T2> rawType = typeToken.getRawType();

        // Only types within the configured hierarchy are handled by the delegate
        if (!typeHierarchy.isAssignableFrom(rawType)) {
            // Returning null tells Gson this factory does not handle the type, so Gson tries the
            // next factory.
            return null;
        }

        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public final Object read(JsonReader in) throws IOException {
                Object obj = TypeHierarchyAdapterFactory.this.delegate.read(in);
                // The delegate may return any member of the hierarchy, so a request for a subtype
                // can yield a sibling type. That case becomes a JsonSyntaxException, while null
                // passes through unchecked.
                if (obj != null && !rawType.isInstance(obj)) {
                    throw new JsonSyntaxException("Expected a "
                            + rawType.getName() + " but was " + obj.getClass().getName());
                }
                return obj;
            }

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                TypeHierarchyAdapterFactory.this.delegate.write(out, value);
            }
        };
    }

    @Override
    public final String toString() {
        return "Factory[typeHierarchy=" + typeHierarchy.getName() + ",adapter=" + delegate + "]";
    }

    public TypeHierarchyAdapterFactory(Class typeHierarchy, TypeAdapter delegate) {
        this.typeHierarchy = typeHierarchy;
        this.delegate = delegate;
    }
}
