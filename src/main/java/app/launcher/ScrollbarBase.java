package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import b.LabelCache;

import dralalio.launcher.R;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the home list's fast scrollbar: draws one label per section in a track beside the
 * list, the track block at targetTop; subclasses supply the sections, insets, height and the
 * sideways shift of each label.
 */
public abstract class ScrollbarBase {
    public final Context context;
    public final Resources resources;
    public final Paint paint;
    public final LabelCache labelCache;
    public final View view;
    public final float scrollbarWidth;
    public final boolean wallpaperIsDark;
    public RectF currentTrackBounds = new RectF();
    public float textOffset;
    public float itemHeight;
    public float trackLeft;
    /** Top of the track block now, and the top it moves to. */
    public float targetTop;
    public float targetY;
    /** The highest and lowest place the track block may start or end. */
    public float minTargetY;
    public float maxTargetY;
    public float viewWidth;
    /** The track block's height. */
    public float trackHeight;
    /** How far the labels are drawn out of the track: 0 in it, 1 fully out. */
    public float expansion;
    public float scale = 1f;

    public ScrollbarBase(FrameLayout container) {
        view = container;
        context = container.getContext();
        resources = context.getResources();
        Paint paint = new Paint();
        paint.setColor(themeColor(R.attr.onWallpaperColor));
        paint.setAntiAlias(true);
        int shadowColor = themeColor(R.attr.shadowOnWallpaperColor);
        // A fully transparent shadow color draws no shadow layer.
        if (Color.alpha(shadowColor) > 0) {
            paint.setShadowLayer(resources.getInteger(R.integer.shadow_radius), 0.0f, resources.getInteger(R.integer.shadow_dy), shadowColor);
        }
        this.paint = paint;
        labelCache = new LabelCache();
        scrollbarWidth = resources.getDimension(R.dimen.scrollbar_width);
        wallpaperIsDark = (resources.getConfiguration().uiMode & 0x30) == 0x20;
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return Color.TRANSPARENT;
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public abstract ScrollMetrics getMetrics();

    public abstract int getViewHeight();

    public abstract void onSectionSelected(int viewWidth);

    public abstract void onSelectionChanged(NodeChange source);

    public abstract void onSectionsChanged();

    public abstract boolean isBusy();

    public abstract boolean handleTouch(MotionEvent event);

    public abstract List getSections();

    /** How far, in pixels, the label at position (1/n to 1 down the track) is drawn out. */
    public abstract float getScrollPosition(float position);

    public void drawSections(Canvas canvas) {
        List sections = getSections();
        int count = sections.size();
        for (int i = 0; i < count; i++) {
            Object content = ((SectionItem) sections.get(i)).content;
            if (!(content instanceof TextSection)) continue;
            String text = ((TextSection) content).text;
            Float width = (Float) ((HashMap) labelCache.cache).get(content);
            float textWidth = width != null ? width : 0.0f;
            // At expansion 0 the label is centred in the track, at 1 it is drawn out beside it.
            float inTrack = (scrollbarWidth - textWidth) / 2;
            float outside = scrollbarWidth + (labelCache.totalHeight - textWidth) / 2;
            float x = trackLeft + inTrack + (outside - inTrack) * expansion - getScrollPosition((float) (i + 1) / count);
            float y = currentTrackBounds.top + i * itemHeight + textOffset;
            canvas.drawText(text, x, y - paint.ascent(), paint);
        }
    }

    /** Sizes the label text to fit all sections in the block, else to the fallback size. */
    public final void prepareSections() {
        float textSize = resources.getDimensionPixelSize(R.dimen.scrollbar_text_size);
        // NaN also takes the fallback size.
        if (!(trackHeight >= textSize * getSections().size() * scale)) {
            textSize = resources.getDimensionPixelSize(R.dimen.scrollbar_fallback_text_size);
        }
        if (paint.getTextSize() == textSize * scale) return;
        paint.setTextSize(textSize * scale);
        // The widths depend on the text size.
        ((HashMap) labelCache.cache).clear();
        labelCache.totalHeight = 0f;
    }

    /** The block is as tall as the sections want, between half and all of the free track. */
    public final void updateTrackLayout() {
        ScrollMetrics metrics = getMetrics();
        minTargetY = metrics.top;
        maxTargetY = Math.max(minTargetY, getViewHeight() - metrics.bottom);
        int wanted = Math.round(resources.getDimension(R.dimen.scrollbar_max_section_size) * getSections().size());
        int free = (int) (maxTargetY - minTargetY);
        trackHeight = Math.max(free / 2, Math.min(wanted, free));
    }

    /** Lays the track out at the end edge (start edge in RTL) with the block at targetTop. */
    public final void updateLayout() {
        if (getSections().isEmpty()) return;
        float endPadding = getMetrics().end;
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float left = rtl ? endPadding : viewWidth - endPadding - scrollbarWidth;
        currentTrackBounds = new RectF(left, targetTop, left + scrollbarWidth, targetTop + trackHeight);
        trackLeft = currentTrackBounds.left;
        itemHeight = currentTrackBounds.height() / getSections().size();
        textOffset = (itemHeight - (paint.descent() - paint.ascent())) / 2;
    }

    /** Where the block starts when index is selected: low in the track, balanced in free space. */
    public final float getItemY(int index) {
        float bottomPadding = resources.getDimension(R.dimen.scrollbar_recommended_bottom_padding);
        float follow = minTargetY + index * 1.1f;
        float limit = Math.min(getViewHeight() - bottomPadding, maxTargetY);
        if (follow + trackHeight <= limit) {
            return (follow + limit - trackHeight) / 2;
        }
        float below = Math.max(limit - trackHeight, minTargetY);
        if (below - minTargetY > maxTargetY - (below + trackHeight)) {
            return below;
        }
        return (minTargetY + maxTargetY - trackHeight) / 2;
    }
}
