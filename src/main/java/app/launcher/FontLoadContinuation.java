/*
 * Resumes a suspended FontManager.fetchRemoteFont call: invokeSuspend records the resumed value,
 * re-enters fetchRemoteFont with this continuation, and wraps a completed result in ResultHolder3.
 */
package app.launcher;

import dralalio.launcher.text.FontManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FontLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FontManager fontManager;

    public FontLoadContinuation(FontManager fontManager, SuspendContinuation continuation) {
        super(continuation);
        this.fontManager = fontManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        Object fetchRemoteFont = this.fontManager.fetchRemoteFont(null, this);
        // The suspended marker must pass through unwrapped so the caller suspends as well; only a
        // finished value is wrapped.
        if (fetchRemoteFont == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return fetchRemoteFont;
        }
        return new ResultHolder3(fetchRemoteFont);
    }
}
