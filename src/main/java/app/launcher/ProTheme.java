package app.launcher;

/** A saved theme that may not be shared because it holds pro elements (a pro font, pack or style). */
public final class ProTheme {
    public static final ProTheme INSTANCE = new ProTheme();

    private ProTheme() {
    }

    @Override
    public String toString() {
        return "ContainsProElements";
    }
}
