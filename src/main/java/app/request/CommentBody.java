package app.request;

import com.google.gson.JsonObject;

public final class CommentBody {

	/**
	 * Wraps the text as {"comment": {"comment": body}}; a null body leaves the inner object empty.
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

}
