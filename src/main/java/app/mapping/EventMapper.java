/*
 * Turns network event records into app Event2 models. toEvent copies fields, parses start and end
 * times in the conference time zone stored in user preferences, and rescales ratings. toUserEvent
 * wraps one mapped event with its required id. toEvents deserializes a JSON response into
 * EventData and maps each element.
 */
package app.mapping;

import base.MapperSource;

import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.EventData;
import com.calmetix.net.data.UserEventData;

import app.data.UserPreferences;

import java.util.List;

import app.model.Event2;
import app.model.EventBase;
import app.model.MediaReference;
import app.model.UserEventValue;

import app.text.DateFormats;

public final class EventMapper extends MapperSource {
  public final Gson gson;
  public final PaginationMapper helper;
  public final UserPreferences preferences;

  public EventMapper(Gson gson, PaginationMapper helper, UserPreferences preferences) {
    this.gson = gson;
    this.helper = helper;
    this.preferences = preferences;
  }

  public final Event2 toEvent(EventData eventData) {
    EventBase.Builder eventBuilder = new EventBase.Builder();

    eventBuilder.id = eventData.id;
    eventBuilder.scheduledEventId = eventData.scheduledEventId;
    // When location is absent, the event code is used in its place.
    eventBuilder.location = eventData.location != null ? eventData.location : eventData.code;
    eventBuilder.address = eventData.address;
    eventBuilder.name = eventData.name;
    eventBuilder.shortName = eventData.shortName;
    eventBuilder.description = eventData.description;
    eventBuilder.instructor = eventData.instructor;
    Object timeZone;
    // The stored zone is read separately for start and end. A stored value that is not a String is
    // logged and replaced by an empty zone.
    try {
      timeZone = preferences.preferences.get("conference_time_zone", String.class, "");
    } catch (ClassCastException e) {
      timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
      timeZone = "";
    }
    eventBuilder.startTime = DateFormats.parse(eventData.startAt, (String) timeZone);
    org.threeten.bp.LocalDateTime endAt;
    // A missing end time stays null instead of taking a default.
    if (eventData.endAt == null) {
      endAt = null;
    } else {
      Object endTimeZone;
      try {
        endTimeZone = preferences.preferences.get("conference_time_zone", String.class, "");
      } catch (ClassCastException e) {
        timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
        endTimeZone = "";
      }
      endAt = DateFormats.parse(eventData.endAt, (String) endTimeZone);
    }
    eventBuilder.endTime = endAt;
    eventBuilder.setScheduled(eventData.isScheduled);
    eventBuilder.wristbandColor = eventData.wristbandColor;
    // Scores arrive at ten times the model's scale, so 45 becomes 4.5f; an absent average gives 0.
    eventBuilder.setAverageRating(eventData.averageRatingScore == null ? 0 : eventData.averageRatingScore / 10f);
    eventBuilder.ratingsCount = eventData.ratingsCount == null ? 0 : eventData.ratingsCount;
    // With no own rating, the id and score become -1 and the body empty. The note fields below
    // behave the same way when myNote is absent.
    eventBuilder.userRatingId = eventData.meta != null && eventData.meta.myRating != null
        ? eventData.meta.myRating.id : -1;
    eventBuilder.setUserRating(eventData.meta != null && eventData.meta.myRating != null
        ? eventData.meta.myRating.ratingScore / 10f : -1);
    eventBuilder.userRatingBody = eventData.meta != null && eventData.meta.myRating != null
        ? eventData.meta.myRating.body : "";
    eventBuilder.userNoteId = eventData.meta != null && eventData.meta.myNote != null
        ? eventData.meta.myNote.id : -1;
    eventBuilder.userNote = eventData.meta != null && eventData.meta.myNote != null
        ? eventData.meta.myNote.body : "";
    eventBuilder.conferenceMapId = eventData.conferenceMapId;

    return eventBuilder.build();
  }

  public final MediaReference toUserEvent(UserEventData userEventData) {
    Integer id = userEventData.id;
    // The nested event is mapped before the id check, so an event mapping failure surfaces first.
    Event2 event = toEvent(userEventData.event);
    String missing;
    // A null id throws IllegalStateException with the message "Missing required properties: id".
    if (id == null) {
      missing = " id";
    } else {
      missing = "";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new UserEventValue(id, event);
  }

  public final List<Event2> toEvents(JsonObject json) {
    // An empty response yields null, not an empty list, so callers must handle null.
    if (isEmptyResponse(json)) {
      return null;
    }

    List events = (List) new app.parsing.JsonDeserializer(gson).parse(json, EventData.class);
    return

        // Map to immutable models
        FluentIterable.from(events).transform(new UiCallbackDispatcher(this, 1)).toList();
  }
}
