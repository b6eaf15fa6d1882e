package app.launcher;

/**
 * A saved theme that may not be shared because it holds pro elements (a pro font, pack or style).
 * The licence check's outcome DefaultTheme is one.
 */
public class ProTheme {
    protected ProTheme() {
    }

    @Override
    public String toString() {
        return "ContainsProElements";
    }
}
