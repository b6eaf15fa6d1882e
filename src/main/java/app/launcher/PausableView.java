package app.launcher;

/** A view or observer whose running animation follows its screen's lifecycle. */
public interface PausableView {
    default void pauseAnimation() {
    }

    default void resumeAnimation() {
    }

    default void stopAnimation() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void handleStart() {
    }

    default void handleResume() {
    }

    default void handlePause() {
    }

    default void handleStop() {
    }

    default void handleDestroy() {
    }
}
