package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A closed category of the wallpaper list (SwipeEvent): its name over the image of its first
 * wallpaper; a click opens it.
 */
public final class CategoryThumbnailViewHolder extends PreviewViewHolderBase {
    public final WallpaperCollectionAdapter adapter;
    public final ImageView imageView;
    public final TextView nameView;

    public CategoryThumbnailViewHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.icon_image_view);
        this.nameView = (TextView) view.findViewById(R.id.header_text_view);
    }

    @Override
    public void bind(Object item) {
        SwipeEvent thumbnail = (SwipeEvent) item;
        this.nameView.setText(thumbnail.key);
        WallpaperTileViewHolder.loadImage(this.imageView, thumbnail.info.getLocation());
    }
}
