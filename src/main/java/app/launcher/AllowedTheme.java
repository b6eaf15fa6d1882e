package app.launcher;

/**
 * A saved theme that may be shared and used in full: it holds nothing imported and no pro element.
 * The licence check's outcome CustomTheme is one.
 */
public class AllowedTheme {
    protected AllowedTheme() {
    }

    @Override
    public String toString() {
        return "Allowed";
    }
}
