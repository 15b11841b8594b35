/*
 * Graph request callback. On an error it reports the error's exception to the profile callback.
 * Otherwise it requires a JSON body, caches it in ProfileCache under the access token, and then
 * passes the JSON to onSuccess.
 */
package app.social;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class ProfileFetchCallback implements GraphRequest.Callback {
	public final ProfileRequest.Callback callback;
	public final String accessToken;

	public ProfileFetchCallback(ProfileRequest.Callback callback, String accessToken) {
		this.callback = callback;
		this.accessToken = accessToken;
	}

	@Override
	public final void onCompleted(GraphResponse response) {
		ProfileRequest.Callback callback = this.callback;
		String accessToken = this.accessToken;
		FacebookRequestError error = response.getError();
		if (error != null) {
			callback.onError(error.getException());
			return;
		}
		JSONObject json = response.getJSONObject();
		if (json == null) {
			// A response with neither an error nor JSON throws IllegalStateException on the
			// callback thread and reaches neither callback.
			throw new IllegalStateException("Required value was null.".toString());
		}
		ProfileCache.cache.put(accessToken, json);
		callback.onSuccess(response.getJSONObject());
	}
}
