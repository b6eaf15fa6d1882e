package b;

/** The space the search page's toolbar takes at the top, in pixels (its top inset plus its padding). */
public final class Throttle {
    public final int top;

    public Throttle(int top) {
        this.top = top;
    }
}
