package b;

/** Where imported fonts go: target is the font directory holder. */
public final class FontConfig {
    public final Object target;

    public FontConfig(Object target) {
        this.target = target;
    }
}
