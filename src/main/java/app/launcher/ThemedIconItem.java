/*
 * List item whose bind step shows or hides an icon and tints it with the wallpaper's
 * onWallpaperColor attribute. The tinted drawable is cached on the item along with the dark-theme
 * flag it was built for, so rebinding reuses it until that flag changes. Taps launch a coroutine
 * in the item's scope.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlinx.coroutines.CoroutineScope;

/// List item with an optional icon tinted in the wallpaper color.
public final class ThemedIconItem extends IconItemBase {

    public final ColorSource colorSource;
    public final ItemSource source;
    public final CoroutineScope scope;
    public final HostState listener;
    /// Icon drawable resource ID (null = no icon).
    public final Integer iconResId;
    /// Tinted icon, rebuilt when the dark-theme flag changes.
    public DrawableUtilsCompanion cachedDrawable;
    public boolean lastDark;

    public ThemedIconItem(
            AppInfo item,
            Integer iconResId,
            SectionContent parent,
            CoroutineScopeWrapper scope,
            HostState listener,
            ColorSource colorSource,
            ItemSource source
    ) {
        super(58, item, 0L, parent, 4);
        this.iconResId = iconResId;
        this.scope = scope;
        this.listener = listener;
        this.colorSource = colorSource;
        this.source = source;
    }

    @Override
    public void onTap(SelectionState selection, BaseViewHolder holder, View view) {
        // The tap work runs in ThemedIconTapBlock with the selection and the tapped view, not on
        // this call's stack.
        CoroutineBuilders.launch(this.scope, null, 0, new ThemedIconTapBlock(this, selection, view, null), 3);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        super.bindViewHolder(holder);

        var iconView = ((BaseTile) holder).imageView;

        // Handle null icon - hide ImageView
        if (iconResId == null) {
            // Returning early leaves the cached drawable untouched, and GONE also frees the
            // image's layout space.
            iconView.setVisibility(View.GONE);
            return;
        }
        iconView.setVisibility(View.VISIBLE);

        // source must be a WallpaperThemeManager, since it is cast here.
        boolean dark = ((WallpaperThemeManager) source).isDarkTheme();
        // cachedDrawable starts null, so the first bind always builds it; a light bind followed by
        // another light bind reuses the cache, and a switch to dark rebuilds it.
        if (lastDark != dark || cachedDrawable == null) {
            lastDark = dark;
            var mode = ThemeHelper.getThemeMode(source);
            var color = ThemeColors.resolveColor(
                    mode,
                    R.attr.onWallpaperColor,
                    null,
                    6
            );
            var drawable = DrawableCompat.wrap(
                    iconView.getContext().getDrawable(iconResId)
            );
            DrawableCompat.setTint(drawable, color);
            cachedDrawable = DrawableUtilsFactory.wrapDrawable(
                    DrawableUtilsCompanion.Companion, drawable, iconView.getContext()
            );
        }
        iconView.setImageDrawable(cachedDrawable);
    }
}
