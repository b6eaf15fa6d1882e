package app.launcher;

/** The source of a theme imported from a shared theme: the shared theme's id and where it came from. */
public class ThemeAttributes extends ThemeSource implements Source.UserTheme {
    public final String themeId;
    public final String location;
    /** themeId, as the theme analytics read it. */
    public final String name;

    public ThemeAttributes(String themeId, String location) {
        this.themeId = themeId;
        this.location = location;
        this.name = themeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeAttributes)) {
            return false;
        }
        ThemeAttributes other = (ThemeAttributes) obj;
        return themeId.equals(other.themeId) && location.equals(other.location);
    }

    @Override
    public int hashCode() {
        return themeId.hashCode() * 31 + location.hashCode();
    }
}
