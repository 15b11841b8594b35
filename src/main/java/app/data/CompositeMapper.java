/*
 * Implements one RxJava Function whose behaviour is chosen by the kind given to the constructor,
 * so a single class can serve several map steps. Kinds 0 to 6 turn a JSON reply into app models
 * through the object in target: kind 0 splits a reply into a user and a conference, and kinds 1
 * and 3 build a page of items with its response window. Any other kind ignores its input and turns
 * the profile loader's load into a Completable.
 */
package app.data;

import app.mapping.CallbackDispatcher;
import app.mapping.CommentMapper;
import app.mapping.ConferenceMapper;
import app.mapping.EventMapper;
import app.mapping.KonnectionMapper;
import app.mapping.MessageMapper;
import app.mapping.PostMapper;
import app.mapping.UiItemMapper;
import app.mapping.UserMapper;
import app.model.ResponseWindow;
import app.model.User;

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

import profile.ProfileLoader;

public final class CompositeMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Object target;

    /**
     * The casts of target and value in each branch must match the kind, or apply throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        // Stays null unless kind 0 finds a conference; kinds 1 and 3 also use it as the window
        // when the reply has no pagination links.
        Object obj = null;
        switch (i) {
            case 0:
                AuthRepositoryModule authRepositoryModule = (AuthRepositoryModule) this.target;
                JsonObject jsonObject = (JsonObject) value;
                UserMapper userMapper = authRepositoryModule.userParser;
                User user;
                // The first entry holds the user, the second the conference
                if (userMapper.isEmpty(jsonObject)) {
                    // An empty reply gives a null user rather than an error.
                    user = null;
                } else {
                    // "data" is read as an array; index 0 must exist and be an object, or this
                    // throws.
                    JsonObject userEntry = jsonObject.getAsJsonArray("data").get(0).getAsJsonObject();
                    JsonObject userAttributes = userEntry.get("attributes").getAsJsonObject();

                    // The entry id sits beside attributes, so it is copied into them before Gson
                    // maps the attributes to UserData; this is how the user gets its id.
                    userAttributes.addProperty("id", userEntry.get("id").getAsString());
                    user = userMapper.toUser(userMapper.gson.fromJson(userAttributes, UserData.class));
                }
                ConferenceMapper conferenceMapper = authRepositoryModule.conferenceParser;
                if (!conferenceMapper.isEmpty(jsonObject)) {
                    // The conference comes from index 1 of the same array, which must hold at
                    // least two object entries when the mapper reports the reply non-empty.
                    JsonObject conferenceEntry = jsonObject.getAsJsonArray("data").get(1).getAsJsonObject();
                    JsonObject conferenceAttributes = conferenceEntry.get("attributes").getAsJsonObject();

                    conferenceAttributes.addProperty("id", conferenceEntry.get("id").getAsString());
                    obj = conferenceMapper.toConference(conferenceMapper.gson.fromJson(conferenceAttributes, ConferenceData.class));
                }
                // Either side of the pair may be null.
                return new androidx.core.util.Pair<>(user, obj);
            case 1:
                {
                    MessageMapper messageMapper = (MessageMapper) this.target;
                    JsonObject messageJson = (JsonObject) value;
                    androidx.core.util.Pair result;
                    // An empty reply gives an empty list with ResponseWindow.empty(), not a null
                    // window.
                    if (messageMapper.isEmpty(messageJson)) {
                        ArrayList list = new ArrayList<>();
                        ResponseWindow window = ResponseWindow.empty();
                        result = new androidx.core.util.Pair<>(list, window);
                    } else {
                        List list = (List) new app.parsing.JsonDeserializer(messageMapper.gson).parse(messageJson, MessageData.class);
                        Gson gson = messageMapper.gson;
                        new LinkedHashMap<>();
                        JsonObject links = messageJson.getAsJsonObject("links");
                        // A missing or empty links object leaves data null.
                        PaginationData data = (PaginationData) (links != null && links.size() != 0
                                ? gson.fromJson(links, PaginationData.class) : null);
                        // Each MessageData becomes a UI item through UiItemMapper kind 1,
                        // collected into an immutable list.
                        com.google.common.collect.ImmutableList items = com.google.common.collect.FluentIterable.from(list).transform(new UiItemMapper(messageMapper, 1)).toList();
                        // Without links the window is null, so callers can get a null window here
                        // but ResponseWindow.empty() for an empty reply.
                        Object window = data != null ? messageMapper.paginationMapper.parsePagination(data, messageJson) : obj;
                        result = new androidx.core.util.Pair<>(items, window);
                    }
                    return result;
                }
            case 2:
                return ((CommentMapper) this.target).parseComment((JsonObject) value);
            case 3:
                {
                    EventMapper eventMapper = (EventMapper) this.target;
                    JsonObject eventJson = (JsonObject) value;
                    androidx.core.util.Pair result;
                    if (eventMapper.isEmpty(eventJson)) {
                        ArrayList list = new ArrayList<>();
                        ResponseWindow window = ResponseWindow.empty();
                        result = new androidx.core.util.Pair<>(list, window);
                    } else {
                        List list = (List) new app.parsing.JsonDeserializer(eventMapper.gson).parse(eventJson, UserEventData.class);
                        Gson gson = eventMapper.gson;
                        new LinkedHashMap<>();
                        JsonObject links = eventJson.getAsJsonObject("links");
                        PaginationData data = (PaginationData) (links != null && links.size() != 0
                                ? gson.fromJson(links, PaginationData.class) : null);
                        // Follows the same flow as kind 1, with UserEventData converted by
                        // CallbackDispatcher kind 0 and pagination handled by eventMapper.helper.
                        com.google.common.collect.ImmutableList items = com.google.common.collect.FluentIterable.from(list).transform(new CallbackDispatcher(eventMapper, 0)).toList();
                        Object window = data != null ? eventMapper.helper.parsePagination(data, eventJson) : obj;
                        result = new androidx.core.util.Pair<>(items, window);
                    }
                    return result;
                }
            case 4:
                KonnectionMapper konnectionMapper = (KonnectionMapper) this.target;
                JsonObject jsonObject3 = (JsonObject) value;
                // Deserializes a single KonnectionData, not a list, and converts it with
                // toKonnection.
                return konnectionMapper.toKonnection((KonnectionData) new app.parsing.JsonDeserializer(konnectionMapper.gson).parse(jsonObject3, KonnectionData.class));
            case 5:
                return ((PostMapper) this.target).parseNewsFeed((JsonObject) value);
            case 6:
                return ((UserMapper) this.target).parseUser((JsonObject) value);
            default:
                ProfileLoader profileLoader = (ProfileLoader) this.target;
                Integer num = (Integer) value;
                // The returned Completable subscribes to profileSource.load() only when it is
                // itself subscribed. It completes when that Single succeeds, dropping its value,
                // and passes on its error.
                io.reactivex.internal.operators.completable.CompletableFromSingle holder = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(profileLoader.profileSource.load());
                return holder;
        }
    }

    /**
     * Target must be what the chosen kind casts it to: an AuthRepositoryModule for 0, the matching
     * mapper for 1 to 6, and a ProfileLoader for any other kind.
     */
    public CompositeMapper(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
