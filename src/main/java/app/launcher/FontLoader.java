/*
 * Declares a callback for a remote font that has finished loading and a static helper that reads a
 * font bundled in the app's resources. The nested CachedFontFrame keeps the locals of a suspended
 * FontManager.findCachedRemoteFont call and re-enters that method when the coroutine resumes.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.RemoteFont;

import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public interface FontLoader {
    Object onFontLoaded(RemoteFont font, Continuation continuation);

    /** Loads the app's bundled font of resource id. */
    static Typeface loadFont(Context context, int id) {
        // Resolves `id` through ResourcesCompat, which reads the font from the app's resources
        // using `context`.
        return ResourcesCompat.getFont(context, id);
    }

    final class CachedFontFrame extends ContinuationImpl {
        public File file;
        public int flags;
        public Object grid;
        public RemoteFont remoteFont;
        public final FontManager source;
        public Typeface typeface;

        public CachedFontFrame(FontManager fontManager, Continuation continuation) {
            super(continuation);
            this.source = fontManager;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Keeps the resumed value so findCachedRemoteFont can read it from the frame after
            // re-entry.
            this.grid = obj;
            this.flags |= Integer.MIN_VALUE;
            // The null argument is passed because, on resume, the method takes its inputs from
            // this frame.
            return FontManager.findCachedRemoteFont(this.source, null, this);
        }
    }
}
