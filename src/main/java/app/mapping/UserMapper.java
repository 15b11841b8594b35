/*
 * Converts user JSON and UserData records into User models, singly, as lists, or as paged lists.
 * toUser is the core: it copies profile, token and notification fields into an AutoValueUser
 * builder, maps the avatar through ImageMapper, and turns the meta block into a UserMeta of
 * friendship status code and blocker id. parseUser, parseUsers and parseUserPage deserialize with
 * JsonDeserializer and route each record through toUser, and the paged form also reads links and
 * meta through PaginationMapper. NoteMapper, PostMapper and RatingMapper call toUser for their
 * nested users.
 */
package app.mapping;

import base.MapperSource;

import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.PaginationData;
import com.calmetix.net.data.UserData;
import com.calmetix.net.data.UserMetaData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.AutoValueUser;
import app.model.UserMeta;
import app.model.ResponseWindow;
import app.model.User;
import androidx.core.util.Pair;
import com.google.common.base.Predicates;

public final class UserMapper extends MapperSource {
  public final ImageMapper avatarMapper;
  public final PaginationMapper paginationMapper;
  public final Gson gson;

  public UserMapper(ImageMapper avatarMapper, Gson gson, PaginationMapper paginationMapper) {
    this.avatarMapper = avatarMapper;
    this.paginationMapper = paginationMapper;
    this.gson = gson;
  }

  /**
   * Does not check for an empty object first, unlike parseUsers and parseUserPage.
   */
  public final User parseUser(JsonObject jo) {
    return toUser((UserData) new app.parsing.JsonDeserializer(gson).parse(jo, UserData.class));
  }

  public final User toUser(UserData userData) {
    if(userData == null) return null;

    final AutoValueUser.UserBuilder builder = new AutoValueUser.UserBuilder();
    builder.id = userData.id;
    builder.email = userData.email;
    builder.firstName = userData.firstName;
    builder.lastName = userData.lastName;
    builder.organization = userData.organization;
    builder.city = userData.city;
    builder.state = userData.state;
    builder.zipCode = userData.zipCode;
    builder.avatar = avatarMapper.toImage(userData.avatar);
    builder.authToken = userData.authenticationToken;
    builder.firebaseRegistrationToken = userData.firebaseRegistrationToken;

    final UserMetaData meta = userData.meta;
    // Friendship status codes are 0 with no meta or no status, 1 pending, 2 accepted, 3 requested
    // and 4 blocked; 3 is the starting value, which the "requested" case keeps.
    int status = 3;
    if (meta != null) {
      final String friendshipStatus = meta.friendshipStatus;
      if (friendshipStatus != null) {
        switch (friendshipStatus) {
          case "accepted":
            status = 2;
            break;
          case "pending":
            status = 1;
            break;
          case "blocked":
            status = 4;
            break;
          case "requested":
            break;
          // Any other status string throws IllegalArgumentException whose message lists the four
          // accepted values.
          default: {
            StringBuilder message = new StringBuilder();
            message.append("Cannot parse Konnection status : ");
            message.append(friendshipStatus);
            message.append(". Expected one of ");
            message.append("accepted");
            message.append(", ");
            message.append("pending").append(" or ").append("requested").append(" or ");
            throw new IllegalArgumentException(message.append("blocked").toString());
          }
        }
      } else {
        status = 0;
      }
    } else {
      status = 0;
    }

    // Without meta the blocker id defaults to 0; with meta, a null friendshipBlockerId throws
    // IllegalStateException, so a meta block must always carry it.
    final Integer friendshipBlockerId = meta == null ? Integer.valueOf(0) : meta.friendshipBlockerId;
    String missing = friendshipBlockerId == null ? " friendshipBlockerId" : "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    builder.meta = new UserMeta(status, friendshipBlockerId);

    // Negative counts are clamped to 0, so -2 unread notifications becomes 0.
    builder.unreadNotificationCount =
        userData.unreadNotificationCount < 0 ? 0 : userData.unreadNotificationCount;
    builder.unreadMessagesCount =
        userData.unreadMessagesCount < 0 ? 0 : userData.unreadMessagesCount;
    builder.dorlalinCount = userData.dorlalinCount;
    builder.postLikedNotify = userData.postLikedNotification;
    builder.postCommentNotify = userData.postCommentedNotification;
    builder.commentLikedNotify = userData.commentLikedNotification;
    builder.konnectionAcceptedNotify = userData.konnectionAcceptedNotification;
    builder.konnectionRequestNotify = userData.konnectionRequestNotification;
    // Values below 1000, such as 0, become null; 1000 and above are kept.
    builder.schoolYear = userData.schoolYear < 1000 ? null : Integer.valueOf(userData.schoolYear);
    builder.schoolName = userData.schoolName;
    builder.website = userData.website;
    builder.name = userData.userName;
    builder.firebaseInstallId = userData.firebaseInstallId;
    return builder.build();
  }

  public final Pair<List<User>, ResponseWindow> parseUserPage(final JsonObject parsedBody) {

    // Empty input gives an empty list and ResponseWindow.empty(); a body without a non-empty
    // "links" object gives the users with a null window.
    if(isEmpty(parsedBody)) return new Pair<>(new ArrayList<>(), ResponseWindow.empty());

    final List<UserData> userPage =
        (List<UserData>) new app.parsing.JsonDeserializer(gson).parse(parsedBody, UserData.class);

    new LinkedHashMap<>();
    final JsonObject links = parsedBody.getAsJsonObject("links");
    final PaginationData paginationData =
        links != null && links.size() != 0
            ? gson.fromJson(links, PaginationData.class)
            : null;

    final List<User> users = toUsers(userPage);

    return new Pair<>(
        users, paginationData != null
            ? paginationMapper.parsePagination(paginationData, parsedBody)
            : null);
  }

  /**
   * Each record goes through toUser and the nulls from null records are dropped, so the list can
   * be shorter than the input; a record that toUser rejects throws and aborts the whole list.
   */
  public final List<User> toUsers(List<UserData> userPage) {
    return FluentIterable.from(userPage)
        .transform(this::toUser)
        .filter(Predicates.notNull())
        .toList();
  }

  /**
   * Returns a mutable empty ArrayList for empty input but an immutable list otherwise.
   */
  public final List<User> parseUsers(JsonObject collection) {
    if(isEmpty(collection)) return new ArrayList<>();

    return toUsers((List<UserData>) new app.parsing.JsonDeserializer(gson).parse(collection, UserData.class));
  }
}
