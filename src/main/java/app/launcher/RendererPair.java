/*
 * An immutable holder that pairs a FeedbackRenderer with a SecondElement; both are set once in the
 * constructor.
 */
package app.launcher;

public final class RendererPair {
    public final FeedbackRenderer first;
    public final SecondElement second;

    public RendererPair(FeedbackRenderer renderer, SecondElement element) {
        this.first = renderer;
        this.second = element;
    }
}
