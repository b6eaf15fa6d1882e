package app.launcher;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * A caller suspended until the sheet shows (kind 0) or is dismissed (kind 1); resume lets it go on.
 */
public final class SheetWaiter {
    public final DimSheetDialog dialog;
    public final CancellableContinuation continuation;
    public final int kind;

    public SheetWaiter(DimSheetDialog dialog, CancellableContinuation continuation, int kind) {
        this.dialog = dialog;
        this.continuation = continuation;
        this.kind = kind;
    }

    public final void resume() {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
