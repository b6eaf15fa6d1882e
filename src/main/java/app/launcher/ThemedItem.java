/*
 * List item that binds a BindingContext group, with its presenter layer and the current theme
 * palettes, into a BaseHolder. Two items count as the same type only when the base check passes
 * and both group and span size match. Groups of ColorBindingContext span 5 columns; all others
 * span 3.
 */
package app.launcher;

import dralalio.launcher.theming.WallpaperThemeManager;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedItem extends Throttle {
    public final int spanSize;
    /** The top padding the item was made with. */
    public final int padding;
    public final BindingContext group;
    public final InfoCardsPresenter layer;
    public final WallpaperThemeManager palette;

    public ThemedItem(BindingContext group, int i, InfoCardsPresenter layer, WallpaperThemeManager palette) {
        // The padding value and the group's name also go to Throttle, along with a fixed constant.
        super(i, 412316860417L, group.getName());
        this.group = group;
        this.padding = i;
        this.layer = layer;
        this.palette = palette;
        // Fixed at construction, so a group's span never changes while the item lives.
        this.spanSize = group instanceof ColorBindingContext ? 5 : 3;
    }

    @Override
    public final boolean isSameType(ViewType other) {
        if (!(other instanceof ThemedItem)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (!super.isSameType(other)) {
            return false;
        } else {
            ThemedItem item = (ThemedItem) other;
            return Intrinsics.areEqual(this.group, item.group) && this.spanSize == item.spanSize;
        }
    }

    @Override
    public final void onBind(BaseViewHolder viewHolder) {
        // Any other holder class throws before any state changes.
        if (!(viewHolder instanceof BaseHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        BaseHolder holder = (BaseHolder) viewHolder;
        // The layer goes on the holder before super.onBind runs, so the base binding already sees
        // it.
        holder.layer = this.layer;
        super.onBind(viewHolder);
        // The palettes of the theme colours in use now.
        holder.bind(this.group, this.layer, AnyconsPalettes.of(this.palette.getThemeColorPalette()));
    }

    @Override
    public final int getSpanSize() {
        return this.spanSize;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Aaghsi()";
    }
}
