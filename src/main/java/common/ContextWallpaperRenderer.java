package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import app.launcher.WallpaperRenderer;

/**
 * Draws the backdrop blurred, from a render node that records the bitmap (API 31 and later);
 * without hardware drawing the bitmap is drawn as it is.
 */
public final class ContextWallpaperRenderer implements WallpaperRenderer {
    private final RenderNode node = new RenderNode("wallpaperBackdrop");

    public ContextWallpaperRenderer(Context context) {
        float radius = 24f * context.getResources().getDisplayMetrics().density;
        node.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
    }

    @Override
    public void setSize(int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    @Override
    public void record(Bitmap bitmap, Matrix matrix) {
        RecordingCanvas canvas = node.beginRecording();
        canvas.drawBitmap(bitmap, matrix, null);
        node.endRecording();
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        if (canvas.isHardwareAccelerated() && node.hasDisplayList()) {
            canvas.drawRenderNode(node);
        } else {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public void clear() {
        node.discardDisplayList();
    }
}
