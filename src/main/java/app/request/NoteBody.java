package app.request;

import com.google.gson.JsonObject;

public final class NoteBody {

	/**
	 * Unlike the other builders, a null noteContent is still added, as a JSON null "body".
	 */
	public final JsonObject buildNote(String noteContent) {
		JsonObject object = new JsonObject();
		JsonObject noteObject = new JsonObject();
		noteObject.addProperty("body", noteContent);
		object.add("note", noteObject);
		return object;
	}

	/**
	 * The request body for a note, under the name the notes screen calls it by.
	 */
	public final JsonObject create(String noteContent) {
		return buildNote(noteContent);
	}
}
