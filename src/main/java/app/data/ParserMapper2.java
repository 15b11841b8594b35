/*
 * An RxJava Function over the user mapper. Kinds 0 and 1 both parse a JSON reply with parseUser,
 * and any other kind parses it with parseUsers.
 */
package app.data;

import app.mapping.UserMapper;

import com.google.gson.JsonObject;

public final class ParserMapper2 implements io.reactivex.functions.Function {
    public final int kind;
    public final UserMapper parser;

    public ParserMapper2(UserMapper userMapper, int i) {
        this.kind = i;
        this.parser = userMapper;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return this.parser.parseUser((JsonObject) value);
            case 1:
                return this.parser.parseUser((JsonObject) value);
            default:
                return this.parser.parseUsers((JsonObject) value);
        }
    }
}
