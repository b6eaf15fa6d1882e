package app.launcher;

/** A saved theme that may be shared: it holds nothing imported and no pro element. */
public final class AllowedTheme {
    public static final AllowedTheme INSTANCE = new AllowedTheme();

    private AllowedTheme() {
    }

    @Override
    public String toString() {
        return "Allowed";
    }
}
