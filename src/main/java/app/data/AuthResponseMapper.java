package app.data;

import app.mapping.UserMapper;

import com.google.gson.JsonObject;

/**
 * Maps an auth response (the JSON:API document of the signed-in user) to the User; target is the
 * UserMapper. The Google sign-in of BaseSignInActivity uses kind 0; every kind maps the same way.
 */
public final class AuthResponseMapper implements io.reactivex.functions.Function {
    public final Object target;
    public final int kind;

    public AuthResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        return ((UserMapper) target).parseUser((JsonObject) response);
    }
}
