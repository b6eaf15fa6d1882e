package app.launcher;

/** A service client that sends its calls through one binder proxy. */
public class ReplyChannel implements ServiceClient {
    public final BinderProxy proxy;

    public ReplyChannel(BinderProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object getBinderProxy() {
        return proxy;
    }
}
