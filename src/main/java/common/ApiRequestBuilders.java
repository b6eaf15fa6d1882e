package common;

import app.launcher.ApiUrls;

/** Points request builders at the app's backend. */
public final class ApiRequestBuilders {
    private ApiRequestBuilders() {
    }

    /** Sets the backend's scheme, host and base path; secure asks for https on a non-local host. */
    public static void configure(ApiRequestBuilder builder, boolean secure) {
        ApiUrls.configure(builder.url, secure);
    }
}
