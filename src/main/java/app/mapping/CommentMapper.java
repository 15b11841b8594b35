package app.mapping;

import base.MapperSource;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.CommentData;
import com.calmetix.net.data.CommentMetaData;
import com.calmetix.net.data.PaginationData;

import java.util.ArrayList;
import java.util.List;

import app.model.Attendance;
import app.model.ResponseWindow;
import app.model.User;
import app.model.VideoPostAttachment;
import app.text.DateFormats;
import androidx.core.util.Pair;

public final class CommentMapper extends MapperSource {
  public final Gson gson;
  public final UserMapper userMapper;
  public final PaginationMapper paginationMapper;

  public CommentMapper(Gson gson, UserMapper userMapper, PaginationMapper paginationMapper) {
    this.gson = gson;
    this.userMapper = userMapper;
    this.paginationMapper = paginationMapper;
  }

  /**
   * Returns null for an empty body instead of mapping it.
   */
  public final Attendance parseComment(JsonObject json) {
    if (isEmpty(json)) return null;
    return toComment((CommentData) new app.parsing.JsonDeserializer(gson).parse(json, CommentData.class));
  }

  /**
   * An empty body gives an empty list with ResponseWindow.empty(); a body without links gives a
   * null window.
   */
  public final Pair<List<Attendance>, ResponseWindow> parseCommentPage(JsonObject json) {
    if (isEmptyResponse(json)) {
      return new Pair<>(new ArrayList<>(), ResponseWindow.empty());
    }
    final List<CommentData> comments =
        (List<CommentData>) new app.parsing.JsonDeserializer(gson).parse(json, CommentData.class);
    final JsonObject links = json.getAsJsonObject("links");
    // Pagination is read only when "links" exists and has at least one member.
    final PaginationData paginationData =
        links != null && links.size() != 0 ? gson.fromJson(links, PaginationData.class) : null;
    final ImmutableList<Attendance> items = FluentIterable.from(comments)
        .transform(new com.google.common.base.Function<CommentData, Attendance>() {
          @Override
          public Attendance apply(CommentData commentData) {
            return toComment(commentData);
          }
        })
        .toList();
    final ResponseWindow window =
        paginationData != null ? paginationMapper.parsePagination(paginationData, json) : null;
    return new Pair<>(items, window);
  }

  /**
   * The comment text and creation date are required; a missing meta block means no likes and not
   * liked by the viewer.
   */
  public final Attendance toComment(CommentData commentData) {
    final String comment = commentData.comment;
    final org.threeten.bp.LocalDateTime createdAt = DateFormats.parseDate(commentData.createdAt);
    final User user = userMapper.toUser(commentData.user);
    final CommentMetaData meta = commentData.meta;

    String missing = comment == null ? " comment" : "";
    if (createdAt == null) {
      missing = missing + " createdAt";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new VideoPostAttachment(
        commentData.id,
        commentData.commentableId,
        comment,
        user,
        createdAt,
        meta == null ? 0 : meta.likeCount,
        meta != null && meta.likeStatus);
  }
}
