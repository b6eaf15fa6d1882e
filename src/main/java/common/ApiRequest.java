package common;

/** A request to the app's backend: the URL it goes to. */
public final class ApiRequest {
    public final String url;

    public ApiRequest(String url) {
        this.url = url;
    }
}
