package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

public final class PreviewViewHolder extends AbstractTextTile {
    public final ViewGroup previewContainer;
    public final ViewGroup livePreviewContainer;

    public PreviewViewHolder(ItemMoveListener adapter, View view) {
        // Either container can be null if the layout does not contain that id.
        super(adapter, view, 1, 16);
        previewContainer = (ViewGroup) view.findViewById(R.id.preview_container);
        livePreviewContainer = (ViewGroup) view.findViewById(R.id.live_preview_container);
    }
}
