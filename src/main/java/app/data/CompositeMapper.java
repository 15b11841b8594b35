package app.data;

import app.mapping.CallbackDispatcher;
import app.mapping.CommentMapper;
import mapping.ConferenceMapper;
import mapping.EventMapper;
import app.mapping.KonnectionMapper;
import app.mapping.MessageMapper;
import app.mapping.PostMapper;
import app.mapping.UiItemMapper;
import app.mapping.UserMapper;
import app.model.ResponseWindow;
import model.User;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.ConferenceData;
import com.calmetix.net.data.KonnectionData;
import com.calmetix.net.data.MessageData;
import com.calmetix.net.data.PaginationData;
import com.calmetix.net.data.UserData;
import com.calmetix.net.data.UserEventData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import loader.ProfileLoader;

/**
 * target must be the object that kind expects: an auth module, a mapper, or a ProfileLoader for
 * the default branch.
 */
public final class CompositeMapper implements fe.n_2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        // obj starts as null and is reused, so an absent conference or absent pagination yields
        // null.
        Object obj = null;
        switch (i) {
            case 0:
                AuthRepositoryModule authRepositoryModule = (AuthRepositoryModule) this.target;
                JsonObject jsonObject = (JsonObject) value;
                UserMapper userMapper = authRepositoryModule.userParser;
                User user;
                // The first entry holds the user, the second the conference
                if (userMapper.isEmpty(jsonObject)) {
                    user = null;
                } else {
                    // The root is read as an array; index 0 must exist and be an object, or this
                    // throws.
                    JsonObject userEntry = jsonObject.w().l(0).e();
                    JsonObject userAttributes = userEntry.v("attributes").e();

                    // The id sits beside the attributes, so it is copied into them before parsing
                    // and ends up on the User.
                    userAttributes.s("id", userEntry.v("id").g());
                    user = userMapper.toUser(userMapper.gson.b(userAttributes, UserData.class));
                }
                ConferenceMapper conferenceMapper = authRepositoryModule.conferenceParser;
                if (!conferenceMapper.isEmpty(jsonObject)) {
                    // A non-empty response must also have an entry at index 1, or this throws.
                    JsonObject conferenceEntry = jsonObject.w().l(1).e();
                    JsonObject conferenceAttributes = conferenceEntry.v("attributes").e();

                    conferenceAttributes.s("id", conferenceEntry.v("id").g());
                    obj = conferenceMapper.toConference(conferenceMapper.gson.b(conferenceAttributes, ConferenceData.class));
                }
                return new k0.b_2<>(user, obj);
            case 1:
                {
                    MessageMapper messageMapper = (MessageMapper) this.target;
                    JsonObject messageJson = (JsonObject) value;
                    k0.b_2 result;
                    // An empty response gives an empty list and ResponseWindow.empty() instead of
                    // null.
                    if (messageMapper.isEmpty(messageJson)) {
                        ArrayList list = new ArrayList<>();
                        ResponseWindow window = ResponseWindow.empty();
                        result = new k0.b_2<>(list, window);
                    } else {
                        List list = (List) androidx.fragment.app.m_2.c(messageMapper.gson, messageJson, MessageData.class);
                        Gson gson = messageMapper.gson;
                        // This map is created and never used.
                        new LinkedHashMap<>();
                        JsonObject links = messageJson.x("links");
                        // Pagination is parsed only when "links" is present and has entries.
                        PaginationData data = (PaginationData) (links != null && links.a.q != 0
                                ? gson.b(links, PaginationData.class) : null);
                        com.google.common.collect.i items = com.google.common.collect.d_2.e(list).k(new UiItemMapper(messageMapper, 1)).g();
                        // Missing pagination leaves the window null here, while an empty response
                        // gets ResponseWindow.empty().
                        Object window = data != null ? messageMapper.paginationMapper.toResponseWindow(data, messageJson) : obj;
                        result = new k0.b_2<>(items, window);
                    }
                    return result;
                }
            case 2:
                return ((CommentMapper) this.target).parseComment((JsonObject) value);
            case 3:
                {
                    EventMapper eventMapper = (EventMapper) this.target;
                    JsonObject eventJson = (JsonObject) value;
                    k0.b_2 result;
                    if (eventMapper.isEmpty(eventJson)) {
                        ArrayList list = new ArrayList<>();
                        ResponseWindow window = ResponseWindow.empty();
                        result = new k0.b_2<>(list, window);
                    } else {
                        // Entries are parsed as UserEventData and then mapped one by one to items.
                        List list = (List) androidx.fragment.app.m_2.c(eventMapper.gson, eventJson, UserEventData.class);
                        Gson gson = eventMapper.gson;
                        new LinkedHashMap<>();
                        JsonObject links = eventJson.x("links");
                        PaginationData data = (PaginationData) (links != null && links.a.q != 0
                                ? gson.b(links, PaginationData.class) : null);
                        com.google.common.collect.i items = com.google.common.collect.d_2.e(list).k(new CallbackDispatcher(eventMapper, 0)).g();
                        // This branch takes its window from eventMapper.helper, not from a
                        // paginationMapper.
                        Object window = data != null ? eventMapper.helper.toResponseWindow(data, eventJson) : obj;
                        result = new k0.b_2<>(items, window);
                    }
                    return result;
                }
            case 4:
                KonnectionMapper konnectionMapper = (KonnectionMapper) this.target;
                JsonObject jsonObject3 = (JsonObject) value;
                // No empty check here: a konnection is always parsed from the object.
                return konnectionMapper.toKonnection((KonnectionData) androidx.fragment.app.m_2.c(konnectionMapper.gson, jsonObject3, KonnectionData.class));
            case 5:
                return ((PostMapper) this.target).parseNewsFeed((JsonObject) value);
            case 6:
                return ((UserMapper) this.target).parseUser((JsonObject) value);
            default:
                ProfileLoader profileLoader = (ProfileLoader) this.target;
                // The Integer input is ignored; each call starts a new profile load.
                Integer num = (Integer) value;
                ke.c_2 holder = new ke.c_2<>(profileLoader.profileSource.load());
                return holder;
        }
    }

    public CompositeMapper(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
