/*
 * Converts conference-related API payloads into app model objects: conferences, newsfeed items
 * built from posts or polls, interest responses, and paged lists of either. Raw JSON is first
 * deserialized by a JsonDeserializer into data classes. toConference or toNewsfeedItem then copies
 * the fields into model builders, substituting resource colors, defaults and state codes where
 * data is missing. Page parsing maps every element through a Guava Function and, when the response
 * has a non-empty "links" object, asks the PaginationMapper for a ResponseWindow. The stored
 * conference time zone preference is read on each toConference call to parse the start and end
 * dates.
 */
package app.mapping;

import android.content.Context;
import android.graphics.Color;

import base.MapperSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.net.data.ConferenceData;
import com.calmetix.net.data.ConferenceMetaData;
import com.calmetix.net.data.ConferenceSettingsData;
import com.calmetix.net.data.ConferenceSpaceFeedItemData;
import com.calmetix.net.data.PaginationData;
import com.calmetix.net.data.PostAndPollData;
import com.calmetix.net.data.UrlWrapperData;

import com.google.gson.JsonNull;
import app.data.UserPreferences;
import com.google.common.base.Strings;
import androidx.core.util.Pair;
import timber.log.Timber;
import app.text.DateFormats;
import app.model.Event;
import app.model.ConferenceImpl;
import app.model.NewsFeedItem;
import app.model.NewsFeedItemValue;
import app.model.PollValue;
import app.model.PostValue;
import app.model.ResponseWindow;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ConferenceMapper extends MapperSource {
    public final Context context;
    public final Gson gson;
    /**
     * Supplies attachment, poll option, post meta and user conversion for newsfeed items.
     */
    public final PostMapper feedContentMapper;
    /**
     * Holds the stored conference time zone used when parsing start and end dates.
     */
    public final UserPreferences preferences;
    /**
     * Builds the ResponseWindow from a page's links and body.
     */
    public final PaginationMapper paginator;

    /**
     * Resolves a color string to an ARGB int, falling back to the color resource i when the string
     * is null, empty, or rejected by Color.parseColor. For example "#FF0000" yields opaque red,
     * while "#12" throws inside parseColor and returns the resource color instead.
     */
    public final int parseColor(String str, int i) {
        if (Strings.isNullOrEmpty(str)) {
            return androidx.core.content.ContextCompat.getColor(this.context, i);
        }
        try {
            return Color.parseColor(str);
        } catch (IllegalArgumentException unused) {
            return androidx.core.content.ContextCompat.getColor(this.context, i);
        }
    }

    /**
     * Copies a ConferenceData into a ConferenceImpl and returns null for null input. Missing
     * settings give default colors, chat and global newsfeed enabled, and the closed state;
     * missing meta makes admin false.
     */
    public final Event toConference(ConferenceData conferenceData) {
        if (conferenceData == null) {
            return null;
        }
        ConferenceImpl.ConferenceImplBuilder builder = new ConferenceImpl.ConferenceImplBuilder();
        builder.id = conferenceData.id;
        builder.name = conferenceData.name;
        builder.city = conferenceData.city;
        builder.state = conferenceData.state;
        builder.zipCode = conferenceData.zipCode;
        builder.countryCode = conferenceData.countryCode;
        builder.description = conferenceData.description;
        builder.website = conferenceData.website;
        builder.phone = conferenceData.phone;
        UrlWrapperData urlWrapperData = conferenceData.logo;
        builder.imageUrl = urlWrapperData == null ? null : urlWrapperData.url;
        String str = conferenceData.startAt;
        UserPreferences userPreferences = this.preferences;
        Object str2;
        // The read is guarded because a stored value of another type raises ClassCastException;
        // the fallback is an empty zone string, logged as a warning.
        try {
            str2 = userPreferences.preferences.get("conference_time_zone", String.class, "");
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
            str2 = "";
        }
        builder.startAt = DateFormats.parseDateOrNull(str, (String) str2);
        String str3 = conferenceData.endAt;
        UserPreferences userPreferences2 = this.preferences;
        Object str4 = "";
        // The preference is read again for endAt, with the same fallback.
        try {
            str4 = userPreferences2.preferences.get("conference_time_zone", String.class, "");
        } catch (ClassCastException e2) {
            Timber.w(e2, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
        }
        builder.endAt = DateFormats.parseDateOrNull(str3, (String) str4);
        builder.newsFeedLocked = conferenceData.newsfeedLocked;
        ConferenceMetaData conferenceMetaData = conferenceData.meta;
        builder.admin = (conferenceMetaData != null) && conferenceMetaData.isAdmin;
        // Each color uses its default resource both when settings are absent and, through
        // parseColor, when the individual value is empty or malformed.
        builder.textColor = conferenceData.settings == null ? androidx.core.content.ContextCompat.getColor(this.context, R.color.conference_default_text_color) : parseColor(conferenceData.settings.textColor, R.color.conference_default_text_color);
        builder.primaryColor = conferenceData.settings == null ? androidx.core.content.ContextCompat.getColor(this.context, R.color.conference_default_primary_color) : parseColor(conferenceData.settings.primaryColor, R.color.conference_default_primary_color);
        builder.secondaryColor = conferenceData.settings == null ? androidx.core.content.ContextCompat.getColor(this.context, R.color.conference_default_secondary_color) : parseColor(conferenceData.settings.secondaryColor, R.color.conference_default_secondary_color);
        ConferenceSettingsData conferenceSettingsData = conferenceData.settings;
        // Chat counts as enabled when there are no settings at all.
        builder.chatEnabled = (conferenceSettingsData == null) || conferenceSettingsData.chatEnabled;
        builder.appOpen = conferenceData.appOpen;
        builder.interest = parseInterestLevel(conferenceData.conferenceInterests);
        JsonObject jsonElement = conferenceData.conferenceInterests;
        Integer num = null;
        // interestId is set only when the interests object carries an "id"; otherwise it stays
        // null even if an interest level was parsed.
        if ((jsonElement != null) && !((Object) jsonElement instanceof JsonNull) && conferenceData.conferenceInterests.has("id")) {
            num = Integer.valueOf(conferenceData.conferenceInterests.get("id").getAsInt());
        }
        builder.interestId = num;
        UrlWrapperData urlWrapperData2 = conferenceData.splashLogo;
        builder.splashLogo = urlWrapperData2 == null ? null : urlWrapperData2.url;
        ConferenceSettingsData conferenceSettingsData2 = conferenceData.settings;
        // State codes are 1 closed, 2 open, 3 live and 4 ended, and the live case keeps this
        // initial 3. Lowercasing in Locale.US makes matching case-insensitive, so "LIVE" gives 3.
        // An unknown value such as "paused" is logged through Timber as an error and treated as
        // closed.
        int eventState = 3;
        if (conferenceSettingsData2 != null) {
            String str5 = conferenceSettingsData2.appState;
            if (str5 != null) {
                String lowerCase = str5.toLowerCase(Locale.US);
                switch (lowerCase) {
                    case "closed":
                        eventState = 1;
                        break;
                    case "live":
                        break;
                    case "open":
                        eventState = 2;
                        break;
                    case "ended":
                        eventState = 4;
                        break;
                    default:
                        String concat = "Unexpected conference event state: " + conferenceSettingsData2.appState;
                        Timber.e(new IllegalArgumentException(concat), concat);
                        eventState = 1;
                        break;
                }
            } else {
                // A null appState, like missing settings, also maps to closed (1).
                eventState = 1;
            }
        } else {
            eventState = 1;
        }
        builder.appEventState = eventState;
        builder.timeZone = conferenceData.timeZone;
        ConferenceSettingsData conferenceSettingsData3 = conferenceData.settings;
        // The global newsfeed defaults to on when there are no settings.
        builder.globalNewsfeed = conferenceSettingsData3 == null || conferenceSettingsData3.globalNewsfeed;
        return builder.build();
    }

    /**
     * Reads an interest record shaped as {data: {id, attributes: {interest-level}}} and pairs its
     * id with the parsed response. An empty object, or any failure while navigating it (missing
     * data, missing id, wrong types), gives null. The response half is null when the level is
     * absent or unrecognized.
     */
    public final Pair<Integer, Event.Response> parseInterestEntry(JsonObject jsonObject) {
        if (isEmpty(jsonObject)) {
            return null;
        }
        try {
            return new Pair<>(Integer.valueOf(jsonObject.getAsJsonObject("data").get("id").getAsInt()), parseInterestLevel(jsonObject.getAsJsonObject("data").getAsJsonObject("attributes")));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Builds a newsfeed item whose feedContent must be present and typed "posts" or
     * "scraped-posts" (both become a post) or "polls", ignoring case; anything else throws
     * IllegalArgumentException. The conference is attached last.
     */
    public final NewsFeedItem toNewsfeedItem(ConferenceSpaceFeedItemData conferenceSpaceFeedItemData) {
        NewsFeedItem newsFeedItem;
        PostMapper postMapper = this.feedContentMapper;
        Objects.requireNonNull(postMapper);
        NewsFeedItemValue.NewsFeedItemValueBuilder builder = new NewsFeedItemValue.NewsFeedItemValueBuilder();
        builder.id = conferenceSpaceFeedItemData.id;
        builder.sticky = conferenceSpaceFeedItemData.sticky;
        builder.createdAt = DateFormats.parseDate(conferenceSpaceFeedItemData.createdAt);
        PostAndPollData postAndPollData = conferenceSpaceFeedItemData.feedContent;
        if (postAndPollData == null) {
            throw new IllegalArgumentException("newsfeedItem data does not have feedContent for data: " + conferenceSpaceFeedItemData.id);
        }
        if ("posts".equalsIgnoreCase(postAndPollData.type) || "scraped-posts".equalsIgnoreCase(conferenceSpaceFeedItemData.feedContent.type)) {
            PostValue.Builder builder2 = new PostValue.Builder();
            builder2.setId(conferenceSpaceFeedItemData.feedContent.id);
            builder2.attachment = postMapper.toAttachment(conferenceSpaceFeedItemData.feedContent.attachment);
            builder2.videoAttachment = postMapper.toVideoAttachment(conferenceSpaceFeedItemData.feedContent.videoAttachment);
            builder2.mediaAttachments = postMapper.toMediaAttachments(conferenceSpaceFeedItemData.feedContent.mediaAttachments);
            String str = conferenceSpaceFeedItemData.feedContent.body;
            builder2.body = str == null ? null : str.replaceAll("\\u2028", "\n");
            String str2 = conferenceSpaceFeedItemData.feedContent.shortBody;
            builder2.shortBody = str2 == null ? null : str2.replaceAll("\\u2028", "\n");
            builder2.createdAt = DateFormats.parseDate(conferenceSpaceFeedItemData.feedContent.createdAt);
            builder2.user = postMapper.userMapper.toUser(conferenceSpaceFeedItemData.feedContent.user);
            builder2.meta = postMapper.toPostMeta(conferenceSpaceFeedItemData.feedContent.meta);
            String str3 = conferenceSpaceFeedItemData.feedContent.sourceType;
            // Capitalizes only the first character, so "blog" becomes "Blog"; a null or empty
            // source type becomes an empty string.
            builder2.sourceType = Strings.isNullOrEmpty(str3) ? "" : str3.substring(0, 1).toUpperCase() + str3.substring(1);
            builder2.sourceUrl = conferenceSpaceFeedItemData.feedContent.sourceUrl;
            builder.post = builder2.build();
            newsFeedItem = builder.build();
        } else if ("polls".equalsIgnoreCase(conferenceSpaceFeedItemData.feedContent.type)) {
            PollValue.Builder builder3 = new PollValue.Builder();
            builder3.setId(conferenceSpaceFeedItemData.feedContent.id);
            builder3.question = conferenceSpaceFeedItemData.feedContent.question.replaceAll("\\u2028", "\n");
            builder3.setActive(conferenceSpaceFeedItemData.feedContent.active);
            builder3.setPollResponsesCount(conferenceSpaceFeedItemData.feedContent.pollResponsesCount);
            builder3.pollOptions = postMapper.toPollOptions(conferenceSpaceFeedItemData.feedContent.pollOptions);
            builder3.meta = postMapper.toPostMeta(conferenceSpaceFeedItemData.feedContent.meta);
            builder3.createdAt = DateFormats.parseDate(conferenceSpaceFeedItemData.feedContent.createdAt);
            String str4 = conferenceSpaceFeedItemData.feedContent.endAt;
            // endAt is optional for polls, while createdAt is always parsed.
            builder3.endAt = str4 != null ? DateFormats.parseDate(str4) : null;
            builder3.user = postMapper.userMapper.toUser(conferenceSpaceFeedItemData.feedContent.user);
            builder.poll = builder3.build();
            newsFeedItem = builder.build();
        } else {
            throw new IllegalArgumentException("Unsupported news feed item type " + conferenceSpaceFeedItemData.feedContent.type);
        }
        // The built item is reopened through a copy builder so the conference can be added after
        // the post or poll branch. This relies on the builder's build returning a
        // NewsFeedItemValue.
        NewsFeedItemValue newsFeedItemValue = (NewsFeedItemValue) newsFeedItem;
        NewsFeedItemValue.NewsFeedItemValueBuilder newsFeedItemValueBuilder = new NewsFeedItemValue.NewsFeedItemValueBuilder(newsFeedItemValue);
        // toConference returns null when the item has no conference data, which leaves the
        // conference null.
        newsFeedItemValueBuilder.conference = toConference(conferenceSpaceFeedItemData.conferenceData);
        return newsFeedItemValueBuilder.build();
    }

    public ConferenceMapper(Gson mGson, Context mContext, PaginationMapper mPaginator, PostMapper mFeedContentMapper, UserPreferences mPreferences) {
        gson = mGson;
        context = mContext;
        paginator = mPaginator;
        feedContentMapper = mFeedContentMapper;
        preferences = mPreferences;
    }

    /**
     * Deserializes a single feed-item response and maps it. It returns null when isEmpty reports
     * the object empty, while unsupported types or missing feedContent still throw.
     */
    public final NewsFeedItem parseNewsfeedItem(JsonObject jsonObject) {
        if (isEmpty(jsonObject)) {
            return null;
        }
        return toNewsfeedItem((ConferenceSpaceFeedItemData) new app.parsing.JsonDeserializer(this.gson).parse(jsonObject, ConferenceSpaceFeedItemData.class));
    }

    /**
     * Maps the "interest-level" string to a response: "interested" gives INTERESTED and
     * "attending" gives ATTENDING. The comparison is case-sensitive, so "Attending" or any other
     * value gives null, as does a null object or a missing key.
     */
    public final Event.Response parseInterestLevel(JsonObject jsonObject) {
        String g;
        if ((jsonObject != null) && !((Object) jsonObject instanceof JsonNull) && jsonObject.has("interest-level")) {
            g = jsonObject.get("interest-level").getAsString();
            Objects.requireNonNull(g);
            if (!g.equals("interested")) {
                if (!g.equals("attending")) {
                    return null;
                }
                return Event.Response.ATTENDING;
            }
            return Event.Response.INTERESTED;
        }
        return null;
    }

    /**
     * Parses a newsfeed list response into mapped items plus paging info. toList maps the items
     * eagerly, so one unsupported item throws for the whole page. The ResponseWindow is null
     * unless "links" is present and non-empty; for example {"links": {}} yields null.
     */
    public final Pair<List<NewsFeedItem>, ResponseWindow> parseNewsfeedPage(JsonObject jsonObject) {
        if (isEmpty(jsonObject)) {
            return null;
        }
        List list = (List) new app.parsing.JsonDeserializer(this.gson).parse(jsonObject, ConferenceSpaceFeedItemData.class);
        ResponseWindow responseWindow = null;
        Gson gson = this.gson;
        new LinkedHashMap<>();
        JsonObject links = jsonObject.getAsJsonObject("links");
        PaginationData paginationData = (links != null && links.size() != 0) ? gson.fromJson(links, PaginationData.class) : null;
        ItemMapper mapper = new ItemMapper(this, 0);
        com.google.common.collect.ImmutableList items = com.google.common.collect.FluentIterable.from(list).transform(mapper).toList();
        if (paginationData != null) {
            responseWindow = this.paginator.parsePagination(paginationData, jsonObject);
        }
        return new Pair<>(items, responseWindow);
    }

    /**
     * Follows the same flow as parseNewsfeedPage for conference lists, passing each ConferenceData
     * through an EventDispatcher built on this mapper.
     */
    public final Pair<List<Event>, ResponseWindow> parseConferencePage(JsonObject jsonObject) {
        if (isEmpty(jsonObject)) {
            return null;
        }
        List list = (List) new app.parsing.JsonDeserializer(this.gson).parse(jsonObject, ConferenceData.class);
        ResponseWindow responseWindow = null;
        Gson gson = this.gson;
        new LinkedHashMap<>();
        JsonObject links = jsonObject.getAsJsonObject("links");
        PaginationData paginationData = (links != null && links.size() != 0) ? gson.fromJson(links, PaginationData.class) : null;
        EventDispatcher mapper = new EventDispatcher(this, 0);
        com.google.common.collect.ImmutableList items = com.google.common.collect.FluentIterable.from(list).transform(mapper).toList();
        if (paginationData != null) {
            responseWindow = this.paginator.parsePagination(paginationData, jsonObject);
        }
        return new Pair<>(items, responseWindow);
    }

    /**
     * Unlike the page and feed-item parsers, this runs no isEmpty check before deserializing.
     */
    public final Event parseConference(JsonObject jsonObject) {
        return toConference((ConferenceData) new app.parsing.JsonDeserializer(this.gson).parse(jsonObject, ConferenceData.class));
    }

    /**
     * The conferences of a list response (such as the user's conferences); an empty response
     * gives an empty list.
     */
    public final List<Event> mapConferences(JsonObject jsonObject) {
        if (isEmpty(jsonObject)) {
            return new java.util.ArrayList<>();
        }
        // A non-empty response goes through parseConferencePage, so its paging window is dropped
        // here.
        return parseConferencePage(jsonObject).first;
    }

    /**
     * One conference response (parseConference).
     */
    public final Event mapConference(JsonObject jsonObject) {
        return parseConference(jsonObject);
    }
}
