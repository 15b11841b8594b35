/*
 * An RxJava Function that parses every JSON reply with the user mapper's parseUser. Its switch has
 * only a default branch, so kind has no effect.
 */
package app.data;

import app.mapping.UserMapper;

import com.google.gson.JsonObject;

public final class ParserMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final UserMapper parser;

    public ParserMapper(UserMapper userMapper, int i) {
        this.kind = i;
        this.parser = userMapper;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            default:
                return this.parser.parseUser((JsonObject) value);
        }
    }
}
