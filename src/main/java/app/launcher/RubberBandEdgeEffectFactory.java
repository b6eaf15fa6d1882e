package app.launcher;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * Replaces the list's glow with a pull of the rubber band layout: pulling past the top moves the
 * content down, past the bottom up (a sideways list: past the left end right, past the right end
 * left), and letting go springs it back.
 */
public final class RubberBandEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final RubberBandLayout layout;

    public RubberBandEdgeEffectFactory(RubberBandLayout layout) {
        this.layout = layout;
    }

    @Override
    protected EdgeEffect createEdgeEffect(final RecyclerView view, final int direction) {
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance, float displacement) {
                boolean horizontal = direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT;
                int size = horizontal ? view.getWidth() : view.getHeight();
                float sign = direction == DIRECTION_BOTTOM || direction == DIRECTION_RIGHT ? -1f : 1f;
                layout.horizontal = horizontal;
                // Half the finger's travel, so the pull feels heavier than a scroll.
                layout.setOverscroll(layout.getOverscroll() + sign * deltaDistance * size / 2f);
            }

            @Override
            public void onPull(float deltaDistance) {
                onPull(deltaDistance, 0.5f);
            }

            @Override
            public void onRelease() {
                ObjectAnimator.ofFloat(layout, "overscroll", 0f).setDuration(300L).start();
            }

            @Override
            public void onAbsorb(int velocity) {
                onRelease();
            }

            @Override
            public boolean draw(Canvas canvas) {
                return false;
            }
        };
    }
}
