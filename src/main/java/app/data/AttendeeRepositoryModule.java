/*
 * Wraps the attendee service. loadTopAttendees requests a conference's top attendees on the
 * subscribe-on transformer, then maps the JSON reply to users through FeedParserMapper kind 0,
 * which calls UserMapper.parseUsers.
 */
package app.data;

import android.content.Context;

import app.mapping.ConferenceMapper;
import app.mapping.UserMapper;

import com.calmetix.net.service.AttendeeService;

import java.util.Objects;

public final class AttendeeRepositoryModule extends BaseService {
    public final AttendeeService attendeeService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final AttendeeService service;
    public final UserMapper parser;
    public final ConferenceMapper source;

    public AttendeeRepositoryModule(Context context, AttendeeService attendeeService, UserMapper userMapper, ConferenceMapper conferenceMapper) {
        super(context);
        this.attendeeService = attendeeService;
        this.service = attendeeService;
        this.parser = userMapper;
        this.source = conferenceMapper;
    }

    /**
     * The arguments reach the service in the other order: i2 is sent as the conference id, and
     * TopUsersSort.nameOf turns i, the ranking code, into a sort name.
     */
    public final io.reactivex.Single loadTopAttendees(int i, int i2) {
        io.reactivex.Single response = this.attendeeService.topAttendees(i2, TopUsersSort.nameOf(i)).compose(subscribeOnTransformer);
        UserMapper userMapper = this.parser;
        // Fails fast with a NullPointerException if no user mapper was injected.
        Objects.requireNonNull(userMapper);
        FeedParserMapper mapper = new FeedParserMapper(userMapper, 0);

        return new io.reactivex.internal.operators.single.SingleMap<>(response, mapper);
    }

    /**
     * Top attendees of a conference for a ranking code (1 to 3, see TopUsersSort), mapped to
     * users (loadTopAttendees).
     */
    public final io.reactivex.Single getTopUsers(int sort, int conferenceId) {
        return loadTopAttendees(sort, conferenceId);
    }
}
