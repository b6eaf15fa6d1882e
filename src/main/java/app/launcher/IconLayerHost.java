package app.launcher;

/** A layer drawn into an icon: whether its shape is round, whether it animates, whether it shows. */
public interface IconLayerHost {
    default boolean isRound() {
        return false;
    }

    default boolean isAnimating() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }
}
