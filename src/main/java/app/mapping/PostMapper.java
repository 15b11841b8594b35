/*
 * Turns post and news feed JSON into model objects. parseNewsFeed deserializes the feed items,
 * maps each through NewsFeedItemMapper and reads pagination from the "links" and "meta" blocks via
 * the shared PaginationMapper. parsePost fills a PostValue builder field by field, delegating the
 * user to UserMapper and the attachment, video, feed item id and metadata to this class's own
 * helpers. NewsFeedItemMapper, ContentMapper and CallbackDispatcher are each constructed with this
 * mapper and a numeric argument.
 */
package app.mapping;

import base.MapperSource;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.MediaAttachmentData;
import com.calmetix.net.data.NewsFeedItemData;
import com.calmetix.net.data.PaginationData;
import com.calmetix.net.data.PollOptionData;
import com.calmetix.net.data.PostAttachmentData;
import com.calmetix.net.data.PostData;
import com.calmetix.net.data.PostMetaData;
import com.calmetix.net.data.VideoAttachmentData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.text.DateFormats;
import app.parsing.JsonDeserializer;
import app.model.Category;
import app.model.PostAttachmentImpl;
import app.model.PostMetaValue;
import app.model.PostValue;
import app.model.NewsFeedItem;
import app.model.PollOptionBase;
import app.model.Post;
import app.model.Metadata;
import app.model.ResponseWindow;
import app.model.VideoAttachment;
import androidx.core.util.Pair;

public final class PostMapper extends MapperSource {
  public final Gson gson;
  public final UserMapper userMapper;
  public final PaginationMapper paginationMapper;

  public PostMapper(Gson gson, UserMapper userMapper, PaginationMapper paginationMapper) {
    this.gson = gson;
    this.userMapper = userMapper;
    this.paginationMapper = paginationMapper;
  }

  public final Pair<List<NewsFeedItem>, ResponseWindow> parseNewsFeed(
       JsonObject parsedBody) {

    // An empty body returns an empty list with ResponseWindow.empty(), whereas a body without
    // links returns a null window below, so the window can be either empty or null.
    if(isEmpty(parsedBody)) return new Pair<>(new ArrayList<>(), ResponseWindow.empty());

    final List<NewsFeedItemData> newsFeedItemsData =
        (List<NewsFeedItemData>) new JsonDeserializer(gson).parse(parsedBody, NewsFeedItemData.class);
    new LinkedHashMap<>();
    // A missing or empty "links" object leaves paginationData null, which skips pagination parsing
    // entirely.
    final JsonObject links = parsedBody.getAsJsonObject("links");
    final PaginationData paginationData =
        links != null && links.size() != 0
            ? gson.fromJson(links, PaginationData.class)
            : null;

    // FluentIterable.toList produces an immutable list that keeps the feed order.
    final ImmutableList<NewsFeedItem> items = FluentIterable.from(newsFeedItemsData)
        .transform(new NewsFeedItemMapper(this, 2))
        .toList();
    final ResponseWindow paginationState =
        paginationData != null
            ? paginationMapper.parsePagination(paginationData, parsedBody)
            : null;

    return new Pair<>(items, paginationState);
  }

  /**
   * A null list maps to null, not to an empty list; each element is converted by ContentMapper.
   */
  public final List<Category> toMediaAttachments(List<MediaAttachmentData> webMediaAttachment) {
    return webMediaAttachment != null
        ? FluentIterable.from(webMediaAttachment).transform(new ContentMapper(this, 2)).toList()
        : null;
  }

  /**
   * Unlike parseNewsFeed, this does not check for an empty body before deserializing.
   */
  public final Post parsePost(JsonObject parsedBody) {
    final PostData postData = (PostData) new JsonDeserializer(gson).parse(parsedBody, PostData.class);
    final PostValue.Builder postValueBuilder = new PostValue.Builder();
    postValueBuilder.setId(postData.id);
    postValueBuilder.attachment = toAttachment(postData.attachment);
    postValueBuilder.videoAttachment = toVideoAttachment(postData.videoAttachment);
    postValueBuilder.body = postData.body;
    postValueBuilder.createdAt = DateFormats.parseDate(postData.createdAt);
    postValueBuilder.user = userMapper.toUser(postData.user);
    postValueBuilder.feedItemId = parseFeedItemId(postData.feedItem);
    postValueBuilder.meta = toPostMeta(postData.meta);
    postValueBuilder.sourceType = postData.sourceType;
    postValueBuilder.sourceUrl = postData.sourceUrl;

    return postValueBuilder.build();
  }

  /**
   * Returns the feed item's "id", or null when the object, the id, or a JSON null value
   * is found instead.
   */
  public final Integer parseFeedItemId(JsonObject feedItemData) {
    if(feedItemData == null) return null;

    final com.google.gson.JsonElement id = feedItemData.get("id");

    // For {"id": 7} this returns 7; for {"id": null} Gson stores a JsonNull, which yields null
    // here instead of reaching getAsInt, which would throw on it.
    return id == null || (Object) id instanceof com.google.gson.JsonNull ? null : id.getAsInt();
  }

  /**
   * The list goes straight to FluentIterable.from, which rejects null, so callers must pass a
   * list; each option is converted by CallbackDispatcher.
   */
  public final List<PollOptionBase> toPollOptions(List<PollOptionData> pollOptionsData) {
    return FluentIterable.from(pollOptionsData)
        .transform(new CallbackDispatcher(this, 1))
        .toList();
  }

  /**
   * pod must not be null, since its fields are read directly into the builder.
   */
  public final Metadata toPostMeta(final PostMetaData pod) {
    final PostMetaValue.Builder builder = new PostMetaValue.Builder();
    builder.bookmarkStatus = Boolean.FALSE;
    builder.setCommentCount(pod.commentCount);
    builder.likeCount = pod.likeCount;
    builder.likeStatus = pod.likeStatus;
    builder.bookmarkStatus = pod.bookmarkStatus;
    builder.pollResponseStatus = pod.pollResponseStatus;
    return builder.build();
  }

  /**
   * A null video yields null; the thumbnail goes through toAttachment, so it may be null as well.
   */
  public final VideoAttachment toVideoAttachment(VideoAttachmentData videoAttachment) {
    if (videoAttachment == null) {
      return null;
    }
    final Integer id = videoAttachment.id;
    final Integer postId = videoAttachment.postId;
    final String videoUrl = videoAttachment.video_url;
    final Category thumbnail = toAttachment(videoAttachment.thumbnail);

    // id and postId are required while videoUrl and thumbnail may be null; missing both gives
    // "Missing required properties: id postId".
    String missing = id == null ? " id" : "";
    if (postId == null) {
      missing = missing + " postId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new VideoAttachment(
        id,
        postId,
        videoUrl,
        thumbnail);
  }

  /**
   * Copies the full-size url plus the urls of the two 1400 thumbnails; when an attachment is
   * given, both thumbnail objects are read directly and must be present.
   */
  public final Category toAttachment(
          PostAttachmentData webPostAttachment) {
    return webPostAttachment == null ? null : new PostAttachmentImpl(
        webPostAttachment.url,
        webPostAttachment.thumb_1400_sq.url,
        webPostAttachment.thumb_1400.url);
  }
}
