/*
 * Wraps the user web service: each method sends one request through the inherited
 * subscribeOnTransformer and maps the JSON reply with the user mapper into a Single that runs when
 * subscribed. The token update builds its own request body and delegates to updateUser, so both
 * share the same mapping.
 */
package app.data;

import android.content.Context;

import app.mapping.ConferenceMapper;
import app.mapping.UserMapper;
import app.model.User;
import app.request.AuthCache;
import com.google.gson.JsonObject;
import com.calmetix.net.service.UserService;

/**
 * Data manager for user-specific API calls.
 */
public final class UserRepository extends BaseService {
    public final UserService userService;
    public final UserMapper userMapper;
    public final AuthCache userCache;
    public final ConferenceMapper conferenceMapper;
    /**
     * The service and the subscribe-on transformer under the names the access code screen uses.
     */
    public final UserService api;
    public final SubscribeOnTransformer scheduler;

    public UserRepository(Context context,
                   UserService userService,
                   UserMapper userMapper,
                   AuthCache userCache,
                   ConferenceMapper conferenceMapper) {

        super(context);

        this.userService = userService;
        this.userMapper  = userMapper;
        this.userCache   = userCache;
        this.conferenceMapper = conferenceMapper;
        this.api = userService;
        // Copies the inherited transformer, so scheduler and subscribeOnTransformer refer to the
        // same object, just as api and userService do.
        this.scheduler = subscribeOnTransformer;
    }

    /**
     * The int is turned into a sort name by TopUsersSort.nameOf before the request; the Single is
     * untyped and carries whatever parseUsers returns.
     */
    public io.reactivex.Single getTopUsers(int includeCount) {
        io.reactivex.Single<JsonObject> observable = userService.topUsers(TopUsersSort.nameOf(includeCount))
                .compose(subscribeOnTransformer);

        return new io.reactivex.internal.operators.single.SingleMap<>(observable, userMapper::parseUsers);
    }

    public io.reactivex.Single<User> updateFirebaseToken(String token) {
        // For token abc the body sent is {"user":{"firebase_registration_token":"abc"}}.
        JsonObject wrapper = new JsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("firebase_registration_token", token);
        wrapper.add("user", user);
        return updateUser(wrapper);
    }

    public io.reactivex.Single<User> updateUser(JsonObject wrapper) {
        io.reactivex.Single<JsonObject> observable = userService.updateUser(wrapper)
                .compose(subscribeOnTransformer);

        return new io.reactivex.internal.operators.single.SingleMap<>(observable, userMapper::parseUser);
    }
}
