/*
 * Wraps one of four platform objects in one field, tagged in kind by the constructor used: a
 * ContentInfo builder, a built ContentInfo, a LogSessionId or a RenderNode for the wallpaper
 * backdrop. Each interface method casts wrapped to the type it needs, so it works only on a holder
 * of the matching kind and throws ClassCastException otherwise.
 */
package app.launcher;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import dralalio.launcher.R;

public final class ContentInfoHolder implements ContentBuilderImpl, ContentInfoImpl, WallpaperRenderer {

    // 0: ContentInfo.Builder, 1: ContentInfo, 2: LogSessionId, 3: RenderNode
    public final int kind;
    public Object wrapped;

    public ContentInfoHolder(ContentInfo contentInfo) {
        this.kind = 1;
        // Fails fast with NullPointerException on a null ContentInfo rather than storing it.
        contentInfo.getClass();
        this.wrapped = contentInfo;
    }

    public ContentInfoHolder(ClipData data, int i) {
        this.kind = 0;
        this.wrapped = ContentInfoBuilders.create(data, i);
    }

    public ContentInfoHolder(Context context) {
        this.kind = 3;
        RenderNode node = new RenderNode("wallpaper_backdrop");
        if (FeatureFlags.blurEnabled) {
            float radius = DimenCompat.getDimension(context, R.dimen.material8);
            // The same radius is used on both axes; DECAL leaves pixels outside the node's bounds
            // transparent instead of repeating its edges.
            node.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.DECAL));
        }
        this.wrapped = node;
    }

    public ContentInfoHolder() {
        this.kind = 2;
        this.wrapped = LogSessionIds.none();
    }

    @Override
    public final void setFlags2(int i) {
        ((ContentInfo.Builder) this.wrapped).setFlags(i);
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.wrapped).getFlags();
    }

    @Override
    public final void setSize(int i, int i2) {
        ((RenderNode) this.wrapped).setPosition(0, 0, i, i2);
    }

    @Override 
    public final ContentInfo unwrap() {
        return (ContentInfo) this.wrapped;
    }

    public final void setSessionId(LogSessionId logSessionId) {
        // Checked so that only the initial none id is replaced by a real session id.
        DateTextFormatter.checkState(((LogSessionId) this.wrapped).equals(LogSessionIds.none()));
        this.wrapped = logSessionId;
    }

    @Override
    public final void record(Bitmap bitmap, Matrix matrix) {
        ActivityRegistrar.drawInto((RenderNode) this.wrapped, new LinkTask(3, bitmap, matrix));
    }

    @Override
    public final void setLinkUri2(Uri uri) {
        ((ContentInfo.Builder) this.wrapped).setLinkUri(uri);
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.wrapped).setExtras(bundle);
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.wrapped).getSource();
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.wrapped).getClip();
    }

    @Override
    public final ContentInfoCompat build() {
        // Each build wraps a fresh ContentInfo in a new kind-1 holder.
        return new ContentInfoCompat(new ContentInfoHolder(((ContentInfo.Builder) this.wrapped).build()));
    }

    @Override
    public final void clear() {
        ((RenderNode) this.wrapped).discardDisplayList();
    }

    @Override
    public final void draw(Canvas canvas, Bitmap launcherIcon, Matrix matrix) {
        // RenderNodes can only be drawn on hardware-accelerated canvases, so a software canvas
        // gets nothing drawn here.
        if (canvas.isHardwareAccelerated()) {
            // Re-records from the given bitmap and matrix before the first draw or after clear has
            // discarded the display list.
            if (!((RenderNode) this.wrapped).hasDisplayList()) {
                record(launcherIcon, matrix);
            }
            canvas.drawRenderNode((RenderNode) this.wrapped);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Only the ContentInfo kind has its own text form; the others use Object's default.
            case 1:
                return "ContentInfoCompat{" + ((ContentInfo) this.wrapped) + "}";
            default:
                return super.toString();
        }
    }
}
