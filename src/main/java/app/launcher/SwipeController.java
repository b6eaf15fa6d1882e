package app.launcher;

/** Tracks the items being swiped away and finishes the swipe when none is left. */
public interface SwipeController {
    void removeItem(Item item);

    boolean hasPendingSwipes();

    void finishSwipe();
}
