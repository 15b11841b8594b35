package app.auth;

import app.mapping.UserMapper;

import com.google.gson.JsonObject;

/**
 * Maps an auth response (the JSON:API document of the signed-in user) to the User; target is the
 * UserMapper. The Apple sign-in of SignInPresenter uses kind 1 and the Google sign-in of
 * BaseSignInActivity kind 0; every kind maps the same way.
 */
public final class ResponseFunctions implements io.reactivex.functions.Function {
    public final Object target;
    public final int kind;

    public ResponseFunctions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        return ((UserMapper) target).parseUser((JsonObject) response);
    }
}
