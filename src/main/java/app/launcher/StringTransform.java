package app.launcher;

/**
 * Can be used for transforming a [String] to another [String].
 */
public interface StringTransform {
    /**
     * Implementations return the transformed form of source.
     */
    public String transform(String source);
}
