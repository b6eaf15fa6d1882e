package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class PreviewViewHolder extends AbstractTextTile {
    public final ViewGroup previewContainer;
    public final ViewGroup livePreviewContainer;
    /** The widget's description line (the tile's content text). */
    public final TextView descriptionView;
    /** The frame whose height the preview takes. */
    public final View previewFrame;
    /** The static preview image (the tile's image view). */
    public final ImageView staticPreviewView;

    public PreviewViewHolder(ItemMoveListener adapter, View view) {
        // Either container can be null if the layout does not contain that id.
        super(adapter, view, 1, 16);
        previewContainer = (ViewGroup) view.findViewById(R.id.preview_container);
        livePreviewContainer = (ViewGroup) view.findViewById(R.id.live_preview_container);
        descriptionView = contentTextView;
        previewFrame = previewContainer != null ? previewContainer : view;
        staticPreviewView = imageView;
    }

    /** Shows the widget's preview image, or its icon when it has none. */
    public final void bindStaticPreview(ItemInfo info) {
        if (staticPreviewView == null) {
            return;
        }
        int density = context.getResources().getDisplayMetrics().densityDpi;
        Drawable preview = info.providerInfo.loadPreviewImage(context, density);
        if (preview == null) {
            preview = info.providerInfo.loadIcon(context, density);
        }
        staticPreviewView.setImageDrawable(preview);
    }
}
