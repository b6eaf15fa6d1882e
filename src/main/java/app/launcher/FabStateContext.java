package app.launcher;

/**
 * What a home floating button's behaviour is told when the home state changes: the home activity
 * (host), the model whose stateLiveData holds the button's RenderSpec (container, an
 * EventDispatcher), who is told before the button hides (hideCallback, an OnHideCallback) and the
 * button itself (fab, a CustomExtendedFab).
 */
public final class FabStateContext {
    public final Object host;
    public final Object container;
    public final Object hideCallback;
    public final Object fab;

    public FabStateContext(Object host, Object container, Object hideCallback, Object fab) {
        this.host = host;
        this.container = container;
        this.hideCallback = hideCallback;
        this.fab = fab;
    }
}
