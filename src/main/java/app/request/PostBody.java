package app.request;

import com.google.gson.JsonArray;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Builds request bodies for posts and comments, each nested under one top-level key.
 */
public final class PostBody {

	/**
	 * A null body gives {"post": {}} rather than omitting the "post" key.
	 */
	public final JsonObject buildPost(String body) {
        JsonObject object = new JsonObject();
        JsonObject postObj = new JsonObject();
        if (body != null) postObj.addProperty("body", body);
        object.add("post", postObj);
        return object;
    }

    /**
     * buildPost under the name the upload service calls it by.
     */
    public final JsonObject toPostBody(String body) {
        return buildPost(body);
    }

    /**
     * buildPostWithMedia under the name the upload service calls it by.
     */
    public final JsonObject toPostBodyWithMedia(String body, List<String> attachment, String thumbnail) {
        return buildPostWithMedia(body, attachment, thumbnail);
    }

    /**
     * Same shape as CommentBody.buildComment: the text is nested under "comment" twice.
     */
    public final JsonObject buildComment(String body) {
        JsonObject object = new JsonObject();
        JsonObject commentObj = new JsonObject();
        if (body != null) commentObj.addProperty("comment", body);
        object.add("comment", commentObj);
        return object;
    }

    /**
     * buildComment under the name the single post screen uses.
     */
    public final JsonObject map(String body) {
        return buildComment(body);
    }

	/**
	 * Only the first attachment is used when a thumbnail is given; the rest of the list is
	 * ignored.
	 */
	public final JsonObject buildPostWithMedia(String body, List<String> attachment, String thumbnail) {
		JsonObject object = new JsonObject();
        JsonObject postObj = new JsonObject();
        if (body != null) postObj.addProperty("body", body);
		// With a thumbnail the first attachment is sent as a video, otherwise all are sent as media
		if (thumbnail != null && attachment != null && !attachment.isEmpty()) {
            JsonObject videoAttachment = new JsonObject();
			videoAttachment.addProperty("tmp_video_name", attachment.get(0));
			videoAttachment.addProperty("tmp_thumbnail_name", thumbnail);
            postObj.add("video_attachment_attributes", videoAttachment);
            // Adding a null value stores a JSON null, so "attachment" is still written as null
            // when serialized with nulls kept.
            postObj.add("attachment", null);
		} else if (attachment != null && !attachment.isEmpty()) {
            JsonArray attachments = new JsonArray();
			for (String attachmentName : attachment) {
                JsonObject attachmentObj = new JsonObject();
				attachmentObj.addProperty("tmp_attachment_name", attachmentName);
				attachments.add(attachmentObj);
			}
			postObj.add("media_attachments_attributes", attachments);
			// Video attributes are set to null so only the media list is sent in this branch.
			postObj.add("video_attachment_attributes", null);
		}
		// With no attachments, or an empty list, only the optional body is sent.
		object.add("post", postObj);
		return object;
	}

}
