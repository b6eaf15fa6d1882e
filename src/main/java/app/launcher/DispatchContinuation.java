package app.launcher;

/** A collector whose actions go to result, the screen model it continues on. */
public class DispatchContinuation implements Collector {
    public final CoroutineContextType result;

    public DispatchContinuation(CoroutineContextType result) {
        this.result = result;
    }

    @Override
    public void dispatch(Object action) {
        ((ReportSink) result).dispatch(null, (kotlin.jvm.functions.Function1) action);
    }
}
