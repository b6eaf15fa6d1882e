package app.launcher;

/**
 * A web-suggestions provider option: its id (stored in the selected-index pref), the string
 * resources of its name, badge and description, and the URL pattern (one %s for the encoded query).
 */
public final class UrlTemplate {
    public final Integer id;
    public final int nameRes;
    public final int badgeText;
    public final int description;
    public final String pattern;

    public UrlTemplate(Integer id, int nameRes, int badgeText, int description, String pattern) {
        this.id = id;
        this.nameRes = nameRes;
        this.badgeText = badgeText;
        this.description = description;
        this.pattern = pattern;
    }
}
