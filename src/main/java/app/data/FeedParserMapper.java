/*
 * An RxJava Function over the user mapper. Kind 0 parses a JSON reply with parseUsers, and any
 * other kind parses it with parseUser; AttendeeRepositoryModule uses kind 0 for top attendees.
 */
package app.data;

import app.mapping.UserMapper;

import com.google.gson.JsonObject;

public final class FeedParserMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final UserMapper parser;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return this.parser.parseUsers((JsonObject) value);
            case 1:
                return this.parser.parseUser((JsonObject) value);
            default:
                return this.parser.parseUser((JsonObject) value);
        }
    }

    public FeedParserMapper(UserMapper userMapper, int i) {
        this.kind = i;
        this.parser = userMapper;
    }
}
