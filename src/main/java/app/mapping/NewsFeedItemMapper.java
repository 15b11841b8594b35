package app.mapping;

import com.calmetix.net.data.NewsFeedItemData;
import com.calmetix.net.data.PostAndPollData;
import com.calmetix.net.data.UserData;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import app.model.NewsFeedItemValue;
import app.model.PollValue;
import app.model.PostValue;
import app.text.DateFormats;

/**
 * Maps by kind: 1 a user through a UserMapper; any other value a news feed entry through a
 * PostMapper, where content of type posts or scraped-posts becomes a post, polls a poll and any
 * other type throws (the rules of ConferenceMapper.toNewsfeedItem, without a conference).
 */
public final class NewsFeedItemMapper implements Function {
    public final int kind;
    public final Object target;

    public NewsFeedItemMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        if (kind == 1) {
            return ((UserMapper) target).toUser((UserData) object);
        }
        PostMapper postMapper = (PostMapper) target;
        NewsFeedItemData data = (NewsFeedItemData) object;
        NewsFeedItemValue.NewsFeedItemValueBuilder builder = new NewsFeedItemValue.NewsFeedItemValueBuilder();
        builder.id = data.id;
        builder.sticky = data.sticky;
        builder.createdAt = DateFormats.parseDate(data.createdAt);
        PostAndPollData content = data.feedContent;
        if (content == null) {
            throw new IllegalArgumentException("newsfeedItem data does not have feedContent for data: " + data.id);
        }
        if ("posts".equalsIgnoreCase(content.type) || "scraped-posts".equalsIgnoreCase(content.type)) {
            PostValue.Builder post = new PostValue.Builder();
            post.setId(content.id);
            post.attachment = postMapper.toAttachment(content.attachment);
            post.videoAttachment = postMapper.toVideoAttachment(content.videoAttachment);
            post.mediaAttachments = postMapper.toMediaAttachments(content.mediaAttachments);
            // U+2028 line separators become newlines in body and shortBody.
            post.body = content.body == null ? null : content.body.replaceAll("\\u2028", "\n");
            post.shortBody = content.shortBody == null ? null : content.shortBody.replaceAll("\\u2028", "\n");
            post.createdAt = DateFormats.parseDate(content.createdAt);
            post.user = postMapper.userMapper.toUser(content.user);
            post.meta = postMapper.toPostMeta(content.meta);
            String sourceType = content.sourceType;
            post.sourceType = Strings.isNullOrEmpty(sourceType) ? "" : sourceType.substring(0, 1).toUpperCase() + sourceType.substring(1);
            post.sourceUrl = content.sourceUrl;
            builder.post = post.build();
        } else if ("polls".equalsIgnoreCase(content.type)) {
            PollValue.Builder poll = new PollValue.Builder();
            poll.setId(content.id);
            poll.question = content.question.replaceAll("\\u2028", "\n");
            poll.setActive(content.active);
            poll.setPollResponsesCount(content.pollResponsesCount);
            poll.pollOptions = postMapper.toPollOptions(content.pollOptions);
            poll.meta = postMapper.toPostMeta(content.meta);
            poll.createdAt = DateFormats.parseDate(content.createdAt);
            poll.endAt = content.endAt != null ? DateFormats.parseDate(content.endAt) : null;
            poll.user = postMapper.userMapper.toUser(content.user);
            builder.poll = poll.build();
        } else {
            throw new IllegalArgumentException("Unsupported news feed item type " + content.type);
        }
        return builder.build();
    }
}
