/*
 * A home-screen view holder for a media tile. Its constructor inflates the media layout, finds the
 * play, previous and next buttons and the containers, and tints the play, pause and skip icons
 * with one theme color. The skip icon serves both skip buttons, each in its own wrapper, and one
 * wrapper is rotated half a turn depending on layout direction, so the two buttons always face
 * opposite ways. All three buttons are registered for clicks with the listener passed in, and
 * swipe and tap are both always enabled.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

public final class MediaTileViewHolder extends AbstractTextTile implements MediaTileActions {
    public final ImageView playButton;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final View container;
    public final View swipeContainer;
    public final boolean swipeEnabled;
    public final boolean tapEnabled;
    /**
     * Both drawables are built once in the constructor and kept; neither is set on a view here.
     */
    public final DrawableUtilsCompanion playDrawable;
    public final DrawableUtilsCompanion pauseDrawable;

    public MediaTileViewHolder(ItemMoveListener listener, ViewGroup viewGroup) {
        super(listener, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_tile_media, viewGroup, false), 1, 0x10);
        View inflate = this.itemView;
        this.playButton = (ImageView) inflate.findViewById(R.id.action_play);
        this.previousButton = (ImageView) inflate.findViewById(R.id.action_skip_previous);
        this.nextButton = (ImageView) inflate.findViewById(R.id.action_skip_next);
        this.container = inflate.findViewById(R.id.container);
        this.swipeContainer = inflate.findViewById(R.id.swipe_container);

        this.swipeEnabled = true;
        this.tapEnabled = true;

        // Resolved once from the onWallpaperColor attribute and reused for all three tinted
        // drawables.
        int resolveColor = ThemeColors.resolveColor(this.context, R.attr.onWallpaperColor, null, 6);
        DrawableUtilsFactory companion = DrawableUtilsCompanion.Companion;
        this.playDrawable = DrawableUtilsFactory.wrapDrawable(companion, DrawableTinter.tint(this.context.getDrawable(R.drawable.ic_ip_act_play_circled_48), resolveColor), this.context);
        this.pauseDrawable = DrawableUtilsFactory.wrapDrawable(companion, DrawableTinter.tint(this.context.getDrawable(R.drawable.ic_ip_act_pause_circled_48), resolveColor), this.context);
        Drawable tint = DrawableTinter.tint(this.context.getDrawable(R.drawable.ic_ip_act_skip_next), resolveColor);

        // Setting a TextView as selected is what starts a marquee scroll, if the view is set up
        // for marquee.
        this.titleView.setSelected(true);
        // Each button gets its own wrapper from wrapDrawable, and a rotation is set on that
        // wrapper's state.
        DrawableUtilsCompanion wrapDrawable = DrawableUtilsFactory.wrapDrawable(companion, tint, this.context);
        // The previous button reuses the skip-next icon, turned around in left-to-right layouts
        if (!LayoutDirectionFlags.isRtl) {
            DrawableState state = wrapDrawable.state;
            // Skips the work when the angle is already 180; a new angle clears the cached bitmap
            // and invalidates, so the rotated image is drawn afresh.
            if (state.rotation != 180.0f) {
                state.rotation = 180.0f;
                state.cachedBitmap = null;
                wrapDrawable.invalidateSelf();
            }
        }
        this.previousButton.setImageDrawable(wrapDrawable);

        DrawableUtilsCompanion wrapDrawable2 = DrawableUtilsFactory.wrapDrawable(companion, tint, this.context);
        // The next button's icon is turned around in right-to-left layouts
        if (LayoutDirectionFlags.isRtl) {
            DrawableState state2 = wrapDrawable2.state;
            if (state2.rotation != 180.0f) {
                state2.rotation = 180.0f;
                state2.cachedBitmap = null;
                wrapDrawable2.invalidateSelf();
            }
        }

        this.nextButton.setImageDrawable(wrapDrawable2);
        ImageView imageView = this.imageView;
        Context context = this.context;
        // The artwork drawable is used only when artworkEnabled is on; otherwise a placeholder
        // fills the image view.
        imageView.setImageDrawable(AppFlags.artworkEnabled
                ? new MediaArtwork(context)
                : new ImagePlaceholder());
        // Each button is registered together with this holder.
        listener.attachClick(this, this.playButton);
        listener.attachClick(this, this.previousButton);
        listener.attachClick(this, this.nextButton);
    }

    @Override
    public final View getSwipeContainer() {
        return swipeContainer;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public final boolean isTapEnabled() {
        return tapEnabled;
    }

    @Override
    public final View getContainer() {
        return container;
    }

    @Override
    public final String toString() {
        super.toString();
        // Returns a fixed masked string instead of the tile's contents.
        return "Mvh{Stvh(ht=***, ct=***)}";
    }
}
