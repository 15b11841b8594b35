/*
 * Holds the auth service, the auth cache and the user and conference mappers, with no methods of
 * its own; CompositeMapper kind 0 reads userParser and conferenceParser to turn one reply into a
 * user and a conference.
 */
package app.data;

import android.content.Context;

import app.mapping.ConferenceMapper;
import app.mapping.UserMapper;
import app.request.AuthCache;

import com.calmetix.net.service.AuthService;

public final class AuthRepositoryModule extends BaseService {
    public final AuthService authService;
    public final UserMapper userParser;
    public final AuthCache cache;
    public final ConferenceMapper conferenceParser;

    public AuthRepositoryModule(Context context, AuthService authService, UserMapper userMapper, AuthCache authCache, ConferenceMapper conferenceMapper) {
        super(context);
        this.authService = authService;
        this.userParser = userMapper;
        this.cache = authCache;
        this.conferenceParser = conferenceMapper;
    }
}
