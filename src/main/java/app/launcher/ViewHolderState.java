package app.launcher;

/** What a list item's view holder shows: its colour value and the target its image loads into. */
public final class ViewHolderState {
    public int value;
    public Object target;
    /** What the bound item keeps while bound (a carousel item: its CarouselState). */
    public Object stateHolder;
}
