package common;

import app.launcher.EdgeState;

/** Overscroll past a range's edges: damped while dragged, sprung back on release. */
public final class OverscrollUtils {
    private OverscrollUtils() {
    }

    /**
     * Inside [min, max] the value is kept; past an edge the overrun is damped so that it nears but
     * never reaches maxOverscroll.
     */
    public static float clampOverscroll(float value, float min, float max, float maxOverscroll) {
        if (value > max) {
            return max + damp(value - max, maxOverscroll);
        }
        if (value < min) {
            return min - damp(min - value, maxOverscroll);
        }
        return value;
    }

    private static float damp(float overrun, float maxOverscroll) {
        if (maxOverscroll <= 0f) {
            return 0f;
        }
        return maxOverscroll * (1f - 1f / (overrun / maxOverscroll + 1f));
    }

    /** Springs a value past an edge back to that edge; false when it is inside and nothing moves. */
    public static boolean springBack(EdgeState edge, float value, float min, float max) {
        if (value >= min && value <= max) {
            return false;
        }
        edge.velocity = 0f;
        edge.onEdge(value < min ? min : max);
        return true;
    }
}
