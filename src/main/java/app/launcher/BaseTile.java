package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A home list tile: an icon and a header line, clickable through the adapter that made it.
 */
public abstract class BaseTile extends BaseViewHolder {
    public final Context context;
    public final ImageView imageView;
    public final TextView titleView;
    public final int tileKind;
    public final boolean dense;

    /** The int after the kind is the mask of defaulted arguments: clickable, not dense. */
    public BaseTile(ItemMoveListener listener, View view, int tileKind, int mask) {
        this(listener, view, tileKind, true, false);
    }

    public BaseTile(ItemMoveListener listener, View view, int tileKind, boolean clickable, boolean dense) {
        super(listener, view, clickable);
        this.context = view.getContext();
        this.imageView = (ImageView) view.findViewById(R.id.icon_image_view);
        this.titleView = (TextView) view.findViewById(R.id.header_text_view);
        this.tileKind = tileKind;
        this.dense = dense;
    }

    public final TextView getTitleTextView() {
        return titleView;
    }

    @Override
    public String toString() {
        return "Aivh(t=***)";
    }
}
