package common;

import app.launcher.UrlBuilder;

/** Builds an ApiRequest: the backend's base, then the path segments. */
public final class ApiRequestBuilder {
    public final UrlBuilder url = new UrlBuilder();

    public ApiRequestBuilder path(String segment) {
        url.appendPath(segment);
        return this;
    }

    public ApiRequest build() {
        return new ApiRequest(url.build());
    }
}
