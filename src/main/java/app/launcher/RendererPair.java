package app.launcher;

/**
 * Holds a renderer with its second element; neither reference can be reassigned.
 */
public final class RendererPair {
    public final Renderer first;
    public final SecondElement second;

    public RendererPair(Renderer renderer, SecondElement element) {
        this.first = renderer;
        this.second = element;
    }
}
