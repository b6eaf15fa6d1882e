/*
 * Home tile that holds an icon button. It inflates its own layout, shows the given drawable in the
 * icon view and registers a separate touch-bounds view for clicks with the item move listener.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

public final class HomeSecondaryButtonTile extends BaseTile {
    public final ImageView iconView;
    public final View touchBoundsView;

    public HomeSecondaryButtonTile(ItemMoveListener itemMoveListener, ViewGroup viewGroup, Drawable drawable) {
        // Inflates the layout from the parent group, then hands the view to the private
        // constructor.
        this(itemMoveListener, drawable, ActivityScopeProvider.inflate(viewGroup, R.layout.home_tile_with_secondary_button));
    }

    // Takes the inflated view so it can be used both for the base tile and the lookups below.
    private HomeSecondaryButtonTile(ItemMoveListener itemMoveListener, Drawable drawable, View view) {
        super(itemMoveListener, view, 2, 24);
        View viewFindViewById = view.findViewById(R.id.button_touch_bounds);
        this.touchBoundsView = viewFindViewById;
        ImageView imageView = (ImageView) view.findViewById(R.id.button_icon);
        this.iconView = imageView;
        imageView.setImageDrawable(drawable);
        // Registered last, once both fields are assigned, because the listener receives this tile.
        // Clicks come from the touch-bounds view, not from the icon.
        itemMoveListener.attachClick(this, viewFindViewById);
    }

    @Override
    public final String toString() {
        String string = super.toString();
        return "Sbvh{Aivh(t=***)}";
    }
}
