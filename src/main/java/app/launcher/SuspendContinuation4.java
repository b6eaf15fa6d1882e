package app.launcher;

public final class SuspendContinuation4 extends CoroutineFrame {
    public FlowCollector collector;
    public HostState state;
    public Object result;
    public IconPackInfo iconPack;
    public String key;
    public int flags;
    public final IconPage owner;

    public SuspendContinuation4(IconPage iconPage, CoroutineFrame completion) {
        super(completion);
        this.owner = iconPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so the owner continues from its saved
        // state instead of starting a new call.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, this);
    }
}
