package app.launcher;

/**
 * The account that the app is linked to: its internal id and e-mail, the link's value and URL,
 * and where the Pro licence it grants comes from.
 */
public final class Link {
    public final String id;
    public final String email;
    public final String value;
    public final String url;
    private final String source;

    public Link(String id, String email, String value, String url, String source) {
        this.id = id;
        this.email = email;
        this.value = value;
        this.url = url;
        this.source = source;
    }

    public String source() {
        return this.source;
    }
}
