package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** The header of an open category of the wallpaper list (SwipeEndEvent): its name; a click closes it. */
public final class CategoryHeaderViewHolder extends PreviewViewHolderBase {
    public final WallpaperCollectionAdapter adapter;
    public final TextView nameView;

    public CategoryHeaderViewHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.header_text_view);
    }

    @Override
    public void bind(Object item) {
        this.nameView.setText(((SwipeEndEvent) item).key);
    }
}
