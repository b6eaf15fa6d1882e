/*
 * Draws a vertical fast-scroll index of text labels and icons along one side of a container view,
 * leaving visibility, the section list, insets, heights, touch handling and a horizontal shift to
 * subclasses. updateTrackLayout sets trackStart, trackBottom and thumbSize, updateTextSize picks
 * the paint's text size from thumbSize, and updateLayout builds trackRect and per-item offsets
 * from thumbSize, iconSize and the paint's font metrics. drawSections then reads these shared
 * fields on each call, and getItemY derives a top y from an index and the same bounds.
 */
package b;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.launcher.DrawableUtils;
import app.launcher.DrawableUtilsCompanion;
import app.launcher.GraphicsUtils;
import app.launcher.IconSection;
import app.launcher.LayoutDirectionFlags;
import app.launcher.ScrollbarMetrics;
import app.launcher.ThemeColors;
import common.RangeUtils;
import app.launcher.SectionContent;
import app.launcher.SectionItem;
import app.launcher.UtilityHolder;
import app.launcher.TextSection;
import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class FastScroller {
    public static final UtilityHolder Companion = new UtilityHolder();
    public final Context context;
    public final Resources resources;
    public final Paint paint;
    public final LabelCache labelCache;
    public final View view;
    public final float scrollbarWidth;
    public final boolean darkTheme;
    /**
     * Area the sections are laid out in; updateLayout rebuilds it, and drawing reads its top edge.
     */
    public RectF trackRect = new RectF();
    public float textOffset;
    public float iconSize;
    public float iconOffsetX;
    public float iconOffsetY;
    public float itemHeight;
    public float trackLeft;
    public float trackTop;
    public float trackStart;
    public float trackBottom;
    public float scrollOffset;

    public float viewWidth;
    public float thumbSize;
    /**
     * Horizontal blend factor. At 0 each item is shifted one scrollbarWidth past trackLeft, and
     * labels shift a further half of totalHeight minus their width. At 1 items are centered within
     * scrollbarWidth.
     */
    public float expansion;
    /**
     * Multiplies the text size, the icon size and the space check in updateTextSize.
     */
    public float scale = 1f;

    public FastScroller(FrameLayout recyclerViewContainer) {
        view = recyclerViewContainer;
        context = recyclerViewContainer.getContext();
        resources = context.getResources();

        Paint paint = new Paint();
        paint.setColor(ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6));
        paint.setAntiAlias(true);

        int shadowColor = ThemeColors.resolveColor(context, R.attr.shadowOnWallpaperColor, null, 6);
        // The shadow layer is added only for a color with nonzero alpha, so a fully transparent
        // shadow color leaves the paint without one.
        if (Color.alpha(shadowColor) > 0) {
            paint.setShadowLayer(
                    resources.getInteger(R.integer.shadow_radius),
                    0.0f,
                    resources.getInteger(R.integer.shadow_dy),
                    shadowColor);
        }
        this.paint = paint;
        labelCache = new LabelCache();
        scrollbarWidth = resources.getDimension(R.dimen.scrollbar_width);
        darkTheme = ThemeColors.isDarkTheme(context);
    }

    public abstract boolean isVisible();

    public abstract ScrollbarMetrics getMetrics();

    public abstract int getViewHeight();

    public abstract void onSectionSelected(int sectionIndex);

    public abstract boolean handleTouch(MotionEvent ev);

    public abstract List getSections();

    /**
     * drawSections subtracts the result from each item's x; the argument is the item's fraction
     * (i+1)/n of the list.
     */
    public abstract float getScrollPosition(float thumbPosition);

    public void drawSections(Canvas canvas) {
        if (!isVisible()) {
            return;
        }

        List sections = getSections();
        int totalSections = sections.size();
        if (totalSections == 0) {
            return;
        }
        for (int i = 0; i < totalSections; i++) {
            // The fraction ends at 1 for the last item: with 4 sections the items get 0.25, 0.5,
            // 0.75 and 1.
            float thumbPosition = (float) (i + 1) / totalSections;

            SectionContent section = ((SectionItem) getSections().get(i)).content;
            if (section instanceof TextSection) {
                String text = ((TextSection) section).text;
                Float cachedWidth = (Float) ((HashMap) labelCache.cache).get(section);
                // A label with no cached width is treated as zero wide.
                float textWidth = cachedWidth != null ? cachedWidth : 0.0f;
                float leftOffset = scrollbarWidth + (labelCache.totalHeight - textWidth) / 2;
                float rightOffset = (scrollbarWidth - textWidth) / 2 - leftOffset;
                // Linear in expansion: at 0 x is trackLeft + leftOffset, while at 1 rightOffset
                // cancels leftOffset and x becomes trackLeft + (scrollbarWidth - textWidth)/2,
                // centering the label.
                float translateX = rightOffset * expansion + leftOffset + trackLeft -
                                getScrollPosition(thumbPosition);
                float translateY = trackRect.top + i * itemHeight + textOffset;
                // ascent is negative, so subtracting it moves the baseline down and puts the top
                // of the text at translateY.
                canvas.drawText(text, translateX, translateY - paint.ascent(), paint);
            }
            else if (section instanceof IconSection) {
                IconSection iconSection = (IconSection) section;
                // The tinted drawable is rebuilt only when the theme it was built for differs from
                // darkTheme.
                if (!Intrinsics.areEqual(iconSection.cachedDarkTheme, darkTheme)) {
                    iconSection.cachedDarkTheme = darkTheme;
                    int iconColor = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    int iconRes = iconSection.iconRes;
                    // An iconRes of 0 yields a fully transparent ColorDrawable instead of loading
                    // a resource.
                    iconSection.drawable = iconRes != 0
                            ? DrawableUtils.wrap(DrawableUtilsCompanion.Companion,
                                    GraphicsUtils.tint(context.getDrawable(iconRes), iconColor), context)
                            : new ColorDrawable(0);
                }
                Drawable drawable = iconSection.drawable;

                float rightOffset = iconOffsetX - scrollbarWidth;
                // At expansion 0 the icon starts one scrollbarWidth right of trackLeft; at 1 it
                // starts at trackLeft + iconOffsetX, centered in the track width.
                float translateX = trackLeft + scrollbarWidth +
                                expansion * rightOffset -
                                getScrollPosition(thumbPosition);
                float translateY = trackRect.top + i * itemHeight + iconOffsetY;
                drawable.setBounds(
                            (int) translateX,
                            (int) translateY,
                            (int) (translateX + iconSize),
                            (int) (translateY + iconSize));
                drawable.draw(canvas);
            }
            else {
                // Only text and icon sections are handled; any other content type throws.
                throw new SwitchCaseException(section.toString());
            }
        }
    }

    /**
     * Reads thumbSize, so its choice reflects the last updateTrackLayout call.
     */
    public final void updateTextSize() {
        float sizeMultiplier = scale;
        Resources resources = this.resources;
        float textSize = resources.getDimensionPixelSize(R.dimen.scrollbar_text_size);
        float fallbackTextSize = resources.getDimensionPixelSize(R.dimen.scrollbar_fallback_text_size);
        float requiredSpace = textSize * getSections().size() * sizeMultiplier;
        // Falls back when full-size labels would not fit. For example, textSize 30 with 10
        // sections at scale 1 needs 300, so a thumbSize of 250 selects the fallback. The negated
        // comparison also picks the fallback when a value is NaN.
        if (!(thumbSize >= requiredSpace)) {
            textSize = fallbackTextSize;
        }

        Paint paint = this.paint;
        float currentTextSize = paint.getTextSize();
        float newTextSize = textSize * sizeMultiplier;
        // An unchanged size returns early, keeping the cached label widths and leaving iconSize as
        // it was.
        if (newTextSize == currentTextSize) {
            return;
        }

        paint.setTextSize(newTextSize);

        LabelCache labelCache = this.labelCache;
        ((HashMap) labelCache.cache).clear();
        labelCache.totalHeight = 0f;
        iconSize = textSize * 1.2f * sizeMultiplier;
    }

    public final void updateTrackLayout() {
        trackStart = getMetrics().top;
        // max keeps trackBottom from rising above trackStart when the insets exceed the view
        // height.
        trackBottom = Math.max(trackStart, getViewHeight() - getMetrics().bottom);

        float sections = getSections().size();
        float maxAchievableHeight = resources.getDimension(R.dimen.scrollbar_max_section_size) * sections;
        int maxThumbHeight = GraphicsUtils.roundToInt(maxAchievableHeight);
        // Truncated to int, and trackSize / 2 is integer division, so both bounds are whole
        // pixels.
        int trackSize = (int) (trackBottom - trackStart);
        // The bounds are half the track and the full track; with a track of 0 both are 0.
        thumbSize = RangeUtils.coerceIn(maxThumbHeight, trackSize / 2, trackSize);
    }

    public final void updateLayout() {
        // Guards the division by the section count below.
        if (getSections().isEmpty()) {
            return;
        }

        ScrollbarMetrics metrics = getMetrics();
        // The global flag chooses which inset counts as the end side; the view's own direction
        // then picks the side the track sits on.
        float endPadding = LayoutDirectionFlags.isRtl ? metrics.start : metrics.end;
        // In RTL the track begins endPadding from the left. Otherwise it ends endPadding from
        // viewWidth: viewWidth 1080, endPadding 20 and scrollbarWidth 40 give 1020 to 1060.
        float leftEdge = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? endPadding
                    : viewWidth - endPadding - scrollbarWidth;
        float rightEdge = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? endPadding + scrollbarWidth
                : viewWidth - endPadding;

        trackRect = new RectF(leftEdge,
                trackTop, rightEdge,
                trackTop + thumbSize);

        trackLeft = trackRect.left;
        // Each section gets an equal slice of thumbSize.
        itemHeight = trackRect.height() / getSections().size();
        // Centers the text line within its slice: itemHeight 50 with a line height of 30 gives 10.
        float offset = (itemHeight - (paint.descent() - paint.ascent())) / 2;
        textOffset = offset;
        // iconSize is set by updateTextSize, so these offsets use its last result.
        iconOffsetY = (itemHeight - iconSize) / 2;
        iconOffsetX = (scrollbarWidth - iconSize) / 2;
    }

    /**
     * Returns a top y for a block of height thumbSize, using the bounds from updateTrackLayout.
     */
    public final float getItemY(int index) {
        float minItemHeight = resources.getDimension(R.dimen.scrollbar_recommended_bottom_padding);
        // Each index step moves the preferred top down by 1.1 pixels.
        float followHeight = trackStart + index * 1.1f;
        // The bottom limit is the lower of trackBottom and the view height minus the recommended
        // padding.
        float limit = Math.min(getViewHeight() - minItemHeight, trackBottom);
        if (!(followHeight + thumbSize > limit)) {
            // When the block fits, returns the midpoint of the preferred top and the lowest
            // fitting top. For example, trackStart 100, index 50, thumbSize 500 and limit 900 give
            // (155 + 400) / 2 = 277.5.
            return (followHeight + limit - thumbSize) / 2;
        }
        float belowHeight = limit - thumbSize;
        // The candidate top never goes above trackStart.
        if (belowHeight < trackStart) {
            belowHeight = trackStart;
        }
        // Keep the thumb where the free space on either side is balanced
        if (belowHeight - trackStart > trackBottom - (belowHeight + thumbSize)) {
            return belowHeight;
        }
        // Otherwise the block is centered between trackStart and trackBottom.
        return (trackStart + trackBottom - thumbSize) / 2;
    }
}
