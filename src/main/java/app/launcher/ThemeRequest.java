package app.launcher;

/**
 * What a theme is made from or looked up by. slug names a predefined theme; it is null for
 * requests that are not for one.
 */
public class ThemeRequest {
    public final String slug;

    public ThemeRequest(String slug) {
        this.slug = slug;
    }

    public ThemeRequest() {
        this(null);
    }
}
