package dralalio.launcher.theming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.NodeMode;

/**
 * The layer of the theme's background colour over the wallpaper behind the home pages. The tint
 * mode of the page in front sets how strongly it shows: not at all, normally or emphasized.
 */
public class BackgroundTintView extends View {
    public NodeMode tintMode = NodeMode.NONE;

    public BackgroundTintView(Context context) {
        this(context, null);
    }

    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlpha(0f);
    }

    public void setTintMode(NodeMode mode) {
        if (mode == tintMode) {
            return;
        }
        tintMode = mode;
        float alpha = mode == NodeMode.EMPHASIZED ? 0.85f : mode == NodeMode.NORMAL ? 0.6f : 0f;
        animate().alpha(alpha).setDuration(200L).start();
    }
}
