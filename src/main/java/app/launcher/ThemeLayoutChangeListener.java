/*
 * Recomputes the theme preview geometry each time the watched view is laid out again. It derives a
 * scale and an offset from the base width, the padding and the activity's root and content views,
 * then picks the corner radius. It animates the scroll animator toward a clickable zone width and
 * pushes a new ThemeLayout into the adapter's current theme. Last, it hands the content view's
 * vertical bounds and an edge zone width to the clickable-zones view.
 */
package app.launcher;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.themes.ClickScrollView;
import dralalio.launcher.themes.ThemesActivity;

public final class ThemeLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int baseWidth;
    public final int basePadding;
    public final ThemesActivity activity;
    public final ThemeConfig themeConfig;

    public ThemeLayoutChangeListener(int baseWidth, int basePadding, ThemesActivity activity, ThemeConfig themeConfig) {
        this.baseWidth = baseWidth;
        this.basePadding = basePadding;
        this.activity = activity;
        this.themeConfig = themeConfig;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ThemesActivity activity = this.activity;
        ConstraintLayout rootLayout = activity.rootView;
        if (rootLayout == null) {
            rootLayout = null;
        }
        View contentView = activity.contentView;
        if (contentView == null) {
            contentView = null;
        }
        int width = baseWidth;
        int padding = basePadding;
        // The transform's offsetX is kept as translationY here, and together with scale it drives
        // every width computed below.
        PreviewTransformationAttributes transformAttrs = CurrentThemeFactory.createTransform(width, padding, rootLayout, contentView);
        float translationY = transformAttrs.offsetX;
        float cornerRadius = DimenCompat.getDimension(activity, R.dimen.corner_radius_large);
        ThemeConfig themeConfig = this.themeConfig;
        if (themeConfig != null) {
            // A NaN configured radius also fails the less-than test, so it replaces the default.
            float configRadius = themeConfig.cornerRadius;
            // The configured radius wins unless it is smaller than the default
            if (!(configRadius < cornerRadius)) {
                cornerRadius = configRadius;
            }
        }
        float endTranslation = (float) width * 0.03F;
        float offsetX = endTranslation * transformAttrs.scale;
        // Example: width 1000 and scale 0.8 give 30 and then 24; with an offset of 40 the zone
        // width is round(24 - 40) = -16, so it can be negative.
        int clickableZoneWidth = FloatRounder.roundToInt(offsetX - translationY);
        ClickScrollAnimator animator = activity.scrollAnimator;
        // The animator receives only the magnitude, 16 in that example.
        animator.animateTo(Math.abs(clickableZoneWidth));
        ThemeAdapter adapter = activity.themeAdapter;
        if (adapter == null) {
            adapter = null;
        }
        CurrentThemeHolder holder = adapter.currentTheme;
        ThemeLayout layout = new ThemeLayout(transformAttrs.scale, transformAttrs.translationY, cornerRadius, width, padding, clickableZoneWidth);
        holder.applyLayout(null, layout);
        ClickScrollView clickableZonesView = activity.clickableZonesView;
        if (clickableZonesView == null) {
            clickableZonesView = null;
        }
        View contentView2 = activity.contentView;
        if (contentView2 == null) {
            contentView2 = null;
        }
        int scrollAreaTop = contentView2.getTop();
        View contentView3 = activity.contentView;
        if (contentView3 == null) {
            contentView3 = null;
        }
        int scrollAreaBottom = contentView3.getBottom();
        // Continuing the example, round(40 - 24 * 2) = -8; top and bottom are read from the
        // content view after this layout pass.
        int edgeZoneWidth = FloatRounder.roundToInt(translationY - offsetX * 2.0F);
        clickableZonesView.scrollAreaTop = scrollAreaTop;
        clickableZonesView.scrollAreaBottom = scrollAreaBottom;
        clickableZonesView.edgeZoneWidth = edgeZoneWidth;
    }
}
