package common;

/** A backend call ready to run: the request and its JSON body (null for none). */
public final class CallResponse {
    public final ApiRequest request;
    public final String body;

    public CallResponse(ApiRequest request, String body) {
        this.request = request;
        this.body = body;
    }
}
