package app.launcher;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

/** The home list's edge effects, with the stores whose settings shape them. */
public final class EdgeEffectController {
    public final RecyclerView recyclerView;
    public final ResourceProvider resources;
    public final HostState homeState;
    public final SharedPreferences preferences;
    public final FeedbackRenderer renderer;
    private EdgeEffect topEdge;
    private EdgeEffect bottomEdge;
    private float lastY;

    public EdgeEffectController(RecyclerView recyclerView, ResourceProvider resources, HostState homeState, SharedPreferences preferences, FeedbackRenderer renderer) {
        this.recyclerView = recyclerView;
        this.resources = resources;
        this.homeState = homeState;
        this.preferences = preferences;
        this.renderer = renderer;
    }

    /**
     * Shows the edge glow when the finger drags past the top or bottom of a list that can't scroll
     * there, and lets it go on release. A list whose layout scrolls vertically pulls its own edges,
     * so only a fixed grid is pulled here. The glows are drawn over the list by an item decoration.
     */
    public final void onTouch(View view, MotionEvent event) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.canScrollVertically()) {
            return;
        }
        int height = this.recyclerView.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastY = event.getY();
                return;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - this.lastY;
                this.lastY = event.getY();
                if (height <= 0 || dy == 0f) {
                    return;
                }
                if (dy > 0f && !this.recyclerView.canScrollVertically(-1)) {
                    ensureEdges();
                    this.topEdge.onPull(dy / height, event.getX() / Math.max(1, this.recyclerView.getWidth()));
                } else if (dy < 0f && !this.recyclerView.canScrollVertically(1)) {
                    ensureEdges();
                    this.bottomEdge.onPull(-dy / height, 1f - event.getX() / Math.max(1, this.recyclerView.getWidth()));
                }
                this.recyclerView.invalidate();
                return;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.topEdge != null) {
                    this.topEdge.onRelease();
                }
                if (this.bottomEdge != null) {
                    this.bottomEdge.onRelease();
                }
                this.recyclerView.invalidate();
                return;
            default:
        }
    }

    /** Makes the two glows and the decoration that draws them over the list, once. */
    private void ensureEdges() {
        if (this.topEdge != null) {
            return;
        }
        this.topEdge = new EdgeEffect(this.recyclerView.getContext());
        this.bottomEdge = new EdgeEffect(this.recyclerView.getContext());
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                int width = parent.getWidth();
                int height = parent.getHeight();
                boolean running = false;
                if (!topEdge.isFinished()) {
                    topEdge.setSize(width, height);
                    running |= topEdge.draw(canvas);
                }
                if (!bottomEdge.isFinished()) {
                    int save = canvas.save();
                    // The bottom glow is the top one turned half a turn about the list's centre.
                    canvas.rotate(180f, width / 2f, height / 2f);
                    bottomEdge.setSize(width, height);
                    running |= bottomEdge.draw(canvas);
                    canvas.restoreToCount(save);
                }
                if (running) {
                    parent.postInvalidateOnAnimation();
                }
            }
        });
    }
}
