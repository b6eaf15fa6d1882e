package app.launcher;

import app.launcher.XnD1RGf4Sv1g0zy8IfdQ6IugsNfM;

/**
 * Continuation that stores the resumed value and hands control back to the owner's handle method.
 */
public final class SuspendingContinuation3 extends XnD1RGf4Sv1g0zy8IfdQ6IugsNfM {

    public int label;
    public Object result;
    public final PageContext owner;

    public SuspendingContinuation3(PageContext pageContext, XnD1RGf4Sv1g0zy8IfdQ6IugsNfM continuation) {
        super(continuation);
        this.owner = pageContext;
    }

    @Override
    public final Object cR5ZR8vIEe6LFN4UjVy72uh8gbC(Object obj) {
        this.result = obj;
        // high bit marks that the owner is being resumed with a result
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
