package app.launcher;

import android.graphics.RectF;
import kotlin.ranges.RangesKt;

/**
 * Holds the geometry of a dial with a track bar near the top and a thumb bar near the bottom, plus
 * a handle point whose radius grows as it is dragged.
 */
public final class DialLayout
{
    public static final DialLayoutCompanion Companion = new DialLayoutCompanion();

    public final RectF trackRect = new RectF();
    public final RectF thumbRect = new RectF();

    public float width;
    public float height;
    public float margin;
    public float padding;
    public float arcWidth;
    /** While set, a padding change leaves the thumb and track where they are (ThemePaddingAction 5). */
    public boolean locked;

    public float tickLength;
    public float damping = 1.05F;

    public float halfWidth;
    public float sectionHeight;
    public float handleX;
    public float handleY;

    public int stepCount;
    public boolean dragging;

    public final ClockWorkspace events = new ClockWorkspace();
    public final ClockWorkspace observableEvents = events;
    /** The events the dot view sends as the ball bounces and when it drops out. */
    public final ClockWorkspace workspace = events;
    /** Set once the ball has dropped out of the view: the game is over and nothing moves or draws. */
    public boolean finished;
    /** The events as a finished game goes through them. */
    public final GameEndEvents eventsCopy = new GameEndEvents();

    /** A finished game leaves the dial's events, so the dial's moves no longer drive it. */
    public final class GameEndEvents {
        public final void dispatch(AnimState finished) {
            events.remove(finished);
        }
    }

    /**
     * Returns true when the touch lies within touchRadius of the bar's centre line and on the
     * allowed side of it: below the centre when thumbFlag is set, above it otherwise. The x
     * distance is measured to the nearest point of the bar, so a touch past either end is still
     * counted if it is close enough.
     */
    public static boolean hitTest(RectF arcRect, boolean thumbFlag, float px, float py, float touchRadius)
    {
        float centerY = arcRect.centerY();
        float relY = py - centerY;

        if (Math.abs(relY) > touchRadius) return false;
        if (thumbFlag ? (relY < 0.0f) : (relY > 0.0f)) return false;

        float closestX = Math.max(arcRect.left, Math.min(px, arcRect.right));
        float dx = px - closestX;
        float distSq = relY * relY + dx * dx;
        return distSq < touchRadius * touchRadius;
    }

    /**
     * Compute all layout-dependent values from the current view dimensions and
     * display density, and give the handle a randomised starting direction.
     */
    public final void initLayout(float density, int viewWidth, int viewHeight)
    {
        width = viewWidth;
        height = viewHeight;
        tickLength = 12.0F * density;
        // The arc width aims for 96dp but is kept between one seventh and one third of the view
        // width; at density 3 on a 1080 px wide view, 288 is within 154 to 360.
        arcWidth = RangesKt.coerceIn(96.0F * density, 0.14285715F * viewWidth, viewWidth * 0.33333334F);
        padding = 4.0F * density;
        margin = 32.0F * density;
        stepCount = 0;
        dragging = false;
        // Runs after width, height, arcWidth, margin and padding are set, since it reads all of
        // them.
        updateRects();
        halfWidth = width / 2.0F;
        sectionHeight = height / 3.0F;
        float baseAngle = 9.424778F;
        // Jitter lies in about plus or minus 1.309 rad (75 degrees), so the starting angle is 3
        // pi, which reduces to pi (pointing down), tilted by up to 75 degrees either way.
        float jitter = (Integers.reader.nextFloat() * 2.0F - 1.0F) * 1.308997F;
        float handleAngle = (baseAngle - jitter) % ((float) Math.PI * 2F);
        float maxRadius = 0.3F * density;
        handleX = maxRadius * (float)Math.sin(handleAngle);
        handleY = -maxRadius * (float)Math.cos(handleAngle);
    }

    public final void updateRects() {
        // Both rects are centred horizontally; the track sits margin below the top edge,
        // the thumb margin above the bottom edge, each padding tall.
        float left = (width - arcWidth) / 2;
        float right = left + arcWidth;
        float top = margin;
        float bottom = top + padding;
        trackRect.set(left, top, right, bottom);

        top = height - margin - padding;
        bottom = height - margin;
        thumbRect.set(left, top, right, bottom);
    }

    public final void moveHandle(float touchX, boolean isThumb)
    {
        // Maps the touch x to -1..1 across the bar's half width, with a touch left of centre being
        // positive, then scales it to the same plus or minus 75 degree range.
        float norm = RangesKt.coerceIn((halfWidth - touchX) / (arcWidth / 2), -1.0F, 1.0F);
        float angle = norm * 1.308997F;
        // Thumb touches are measured around pi (down), track touches around 0 (up); both are
        // wrapped into 0..2 pi.
        angle = isThumb ? (9.424778F - angle) % ((float) Math.PI * 2F) : (angle + (float) Math.PI * 2F) % ((float) Math.PI * 2F);
        float step = 0.0008F;
        // Damping starts at 1.05 and drops by 0.0008 per move until it reaches 1.0, about 62
        // moves, after which the radius stops growing.
        damping = damping - step < 1.0F ? 1.0F : damping - step;
        float currentRadius = (float)Math.hypot(handleX, handleY);
        float newRadius = currentRadius * damping;
        float spokeX = newRadius * (float)Math.sin(angle);
        float spokeY = -newRadius * (float)Math.cos(angle);
        handleX = spokeX;
        handleY = spokeY;
        stepCount++;
        DispatchTask handleEvent = new DispatchTask(0);
        events.dispatch(handleEvent);
    }
}
