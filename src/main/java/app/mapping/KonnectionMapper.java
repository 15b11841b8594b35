/*
 * Builds a Konnection model from network data. It maps the status text to a number, maps the
 * friend through UserMapper and parses the creation date. It throws when the status is unknown or
 * a required value is missing.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.calmetix.net.data.KonnectionData;

import app.model.ParcelableKonnectionValue;
import app.model.Konnection;
import app.model.User;

import app.text.DateFormats;

public final class KonnectionMapper extends MapperSource {
  public final Gson gson;
  public final UserMapper friendMapper;
  public final PaginationMapper helper;

  public KonnectionMapper(Gson gson, UserMapper friendMapper, PaginationMapper helper) {
    this.gson = gson;
    this.friendMapper = friendMapper;
    this.helper = helper;
  }

  public final Konnection toKonnection(KonnectionData konnectionData) {
    Integer id = konnectionData.id;
    String message = konnectionData.message;
    int status;
    // Status codes are pending 1, accepted 2, requested 3 and blocked 4. Any other text throws
    // IllegalArgumentException naming the bad value.
    switch (konnectionData.status) {
      case "accepted":
        status = 2;
        break;
      case "blocked":
        status = 4;
        break;
      case "pending":
        status = 1;
        break;
      case "requested":
        status = 3;
        break;
      default:
        throw new IllegalArgumentException("Cannot parse Konnection status : "
            + konnectionData.status
            + ". Expected one of "
            + "accepted"
            + ", " + "pending" + " or " + "requested" + " or " + "blocked");
    }
    User friend = friendMapper.toUser(konnectionData.friend);
    org.threeten.bp.LocalDateTime createdAt = DateFormats.parseDate(konnectionData.createdAt);
    // Missing names are collected before throwing, so a record lacking both gives "Missing
    // required properties: id createdAt". The friend has already been mapped by then.
    String missing;
    if (id == null) {
      missing = " id";
    } else {
      missing = "";
    }
    if (createdAt == null) {
      missing = missing + " createdAt";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // id is non-null here because a null id threw above.
    int intValue = id;
    return new ParcelableKonnectionValue(intValue, message, status, friend, createdAt);
  }
}
