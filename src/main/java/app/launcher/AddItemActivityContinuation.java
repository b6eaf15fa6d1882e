package app.launcher;

import dralalio.launcher.shortcut.AddItemActivity;

public final class AddItemActivityContinuation extends XnD1RGf4Sv1g0zy8IfdQ6IugsNfM {
    public final AddItemActivity function;

    public Object result;
    public int state;

    public AddItemActivityContinuation(AddItemActivity activity, XnD1RGf4Sv1g0zy8IfdQ6IugsNfM continuation) {
        super(continuation);
        this.function = activity;
    }

    @Override
    public final Object cR5ZR8vIEe6LFN4UjVy72uh8gbC(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function resumes from its saved state.
        this.state |= Integer.MIN_VALUE;
        // Re-enters AddItemActivity with this object, whose result and flagged state let the call
        // continue where it stopped.
        return AddItemActivity.resumeSuspend(function, this);
    }
}
