package app.launcher;

import android.view.View;

/**
 * A spacer row (SpacerItem): its layout is the space, so binding shows nothing. kind is the
 * caller's tag of the list it is in.
 */
public final class SpacerViewHolder extends PreviewViewHolderBase {
    public final int kind;

    public SpacerViewHolder(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    @Override
    public void bind(Object item) {
    }
}
