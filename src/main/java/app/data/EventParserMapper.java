/*
 * An RxJava Function over the user mapper. Kind 0 parses a JSON reply with parseUserPage, and any
 * other kind parses it with parseUser.
 */
package app.data;

import app.mapping.UserMapper;

import com.google.gson.JsonObject;

public final class EventParserMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final UserMapper parser;

    public EventParserMapper(UserMapper userMapper, int i) {
        this.kind = i;
        this.parser = userMapper;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return this.parser.parseUserPage((JsonObject) value);
            default:
                return this.parser.parseUser((JsonObject) value);
        }
    }
}
