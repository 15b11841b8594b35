package app.net;

import okhttp3.HttpUrl;

/**
 * A built web address (url) and the builder the share links are made with: scheme, host and query
 * parameters, encoded by OkHttp's HttpUrl.
 */
public final class UrlBuilder {

    public final String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public static final class Builder {

        public final HttpUrl.Builder builder = new HttpUrl.Builder();

        public Builder setScheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public Builder setHost(String host) {
            builder.host(host);
            return this;
        }

        /**
         * Appends the parameter, encoded, in the order of the calls.
         */
        public Builder addParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public UrlBuilder build() {
            return new UrlBuilder(builder.build().toString());
        }
    }
}
