package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import coil3.request.ImageRequest;
import coil3.target.ImageViewTarget;
import dralalio.launcher.R;

/**
 * A wallpaper tile of the wallpaper list (WallpaperItem): the wallpaper's image and title. A click
 * opens the theme editor from the image (preview), LauncherAction 22.
 */
public final class WallpaperTileViewHolder extends PreviewViewHolderBase {
    public final WallpaperCollectionAdapter adapter;
    /** The wallpaper's image, which the theme editor opens from. */
    public final View preview;
    public final TextView nameView;

    public WallpaperTileViewHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.preview = view.findViewById(R.id.wallpaper_thumbnail);
        this.nameView = (TextView) view.findViewById(R.id.wallpaper_name);
    }

    @Override
    public void bind(Object item) {
        WallpaperItem wallpaper = (WallpaperItem) item;
        this.nameView.setText(wallpaper.info.title);
        loadImage((ImageView) this.preview, wallpaper.info.getLocation());
    }

    /** Loads the image at location into view through the app's image loader. */
    public static void loadImage(ImageView view, String location) {
        Context context = view.getContext();
        ImageRequest request = new ImageRequest.Builder(context).data(location).target(new ImageViewTarget(view)).build();
        ImageLoaders.get(context).enqueue(request);
    }
}
