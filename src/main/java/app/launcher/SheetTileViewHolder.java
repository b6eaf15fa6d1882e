package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A plain sheet tile of the wallpaper list: a card shown as a title line (its payload), with no
 * selection mark.
 */
public final class SheetTileViewHolder extends PreviewViewHolderBase {
    public final WallpaperCollectionAdapter adapter;
    public final TextView titleView;
    public final TextView summaryView;

    public SheetTileViewHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.header_text_view);
        this.summaryView = (TextView) view.findViewById(R.id.content_text_view);
    }

    @Override
    public void bind(Object item) {
        Object payload = ((CardItemBase) item).payload;
        this.titleView.setText(payload instanceof CharSequence ? (CharSequence) payload : "");
        this.summaryView.setVisibility(View.GONE);
    }
}
