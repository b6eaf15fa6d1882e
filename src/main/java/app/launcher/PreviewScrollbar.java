/*
 * Fast-scroll track for the preview screen that lays out and draws sections but ignores touches
 * and always reports scroll position 0. Its section list starts empty, and refresh does layout
 * work only when the list has entries: it fills the label cache on first use, takes the track
 * start from the host's trackRect, and always invalidates the view. Metrics and the track
 * rectangle both come from the host, which is cast to PreviewScrollbarHost. Width changes arrive
 * through onSectionSelected and style changes through applyStyle, and both end in refresh.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.view.MotionEvent;

import dralalio.launcher.preview.PreviewScrollbarView;

import b.LabelCache;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PreviewScrollbar extends FastScrollbar {
    public final SearchScope host;
    /**
     * Stored as Object but cast to List and Collection on every use, so it must always hold a
     * List.
     */
    public Object items;
    public boolean enabled;
    public final PreviewScrollbarView scrollView;

    /**
     * Expansion is set to 1 before the first onSectionSelected call, so the initial refresh
     * measures a fully expanded track, and setScrollbar runs only after that sizing.
     */
    public PreviewScrollbar(PreviewScrollbarView previewScrollbarView, SearchScope host) {
        super(previewScrollbarView);
        this.scrollView = previewScrollbarView;
        this.host = host;
        this.items = EmptyList.INSTANCE;
        this.expansion = 1f;
        this.onSectionSelected(previewScrollbarView.getWidth());
        previewScrollbarView.setScrollbar(this);
    }

    @Override
    public final int getViewHeight() {
        return this.scrollView.getHeight();
    }

    @Override
    public final List getSections() {
        return (List) this.items;
    }

    @Override
    public final void onSectionSelected(int v) {
        this.viewWidth = v;
        this.refresh();
    }

    @Override
    public final ScrollbarMetrics getMetrics() {
        return ((PreviewScrollbarHost) this.host).metrics;
    }

    /**
     * The typeface goes into the shared paint before refresh, so labels built afterwards are
     * measured with it.
     */
    public final void applyStyle(TextStyle2 style) {
        this.paint.setTypeface(style.typeface);
        this.scale = style.scale;
        this.refresh();
    }

    @Override
    public final float getScrollPosition(float f) {
        return 0f;
    }

    public final void refresh() {
        if(!((Collection) this.items).isEmpty()) {
            this.updateTrackLayout();
            this.measureSections();
            LabelCache labelCache = this.labelCache;
            // Labels are only built once, while the cache is still empty
            if(((HashMap) labelCache.context).isEmpty() && !((Collection) this.items).isEmpty()) {
                labelCache.populate((List) this.items, this.paint);
            }
            // The track top is reset to the start on each refresh, so any earlier offset is
            // replaced by the position derived from the host's rectangle.
            this.trackStart = this.getItemY(((PreviewScrollbarHost) this.host).trackRect);
            this.trackTop = this.trackStart;
            this.updateLayout();
        }
        this.scrollView.invalidate();
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean handleTouch(MotionEvent motionEvent) {
        return false;
    }
}
