/*
 * Intercepts the result of a font load. When a typeface arrives, the owner first applies it to the
 * paint using the given context, and then the wrapped callback is told, with the same synchronous
 * flag. A failure goes straight to the wrapped callback with its reason.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {
    public final FontOwner owner;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public TypefaceCallbackWrapper(FontOwner fontOwner, Context context, TextPaint textPaint, TextAppearanceFontCallback drawableHelper) {
        this.owner = fontOwner;
        this.context = context;
        this.paint = textPaint;
        this.delegate = drawableHelper;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        // The owner's update runs before the delegate is notified, so whatever the delegate does
        // follows it.
        this.owner.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, synchronous);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }
}
