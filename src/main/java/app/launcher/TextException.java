/*
 * TextSegment subclass that only forwards its string to the parent constructor.
 */
package app.launcher;

public final class TextException extends TextSegment {
    public TextException(String s) {
        super(s);
    }
}
