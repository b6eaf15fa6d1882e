/*
 * A continuation frame for the suspending CompatSupport.saveFile. It keeps a Uri, a content
 * resolver, an output stream, a spilled value, label and the last result across suspensions. On
 * resume it stores the result and calls saveFile again with this frame.
 */
package app.launcher;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Uri uri;
    public ContentResolver contentResolver;
    public int label;
    public Object result;
    public OutputStream outputStream;
    public Object spilledValue;

    public SaveContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the frame as resumed, so saveFile can take its state from this frame
        // and not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        try {
        return CompatSupport.saveFile(null, null, null, null, null, null, this);
        } catch (Exception e) {
            // saveFile declares its failures (@Throws) for Java callers; a frame passes them on
            // unchanged, as Kotlin does (no checked exceptions).
            throw SaveContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
