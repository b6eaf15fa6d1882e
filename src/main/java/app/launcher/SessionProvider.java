/*
 * Shared provider whose get returns delegate.value cast to SessionManager; the delegate is a
 * SingleCheckProvider built around a new SessionStore.
 */
package app.launcher;

/** 세션 매니저 */
public final class SessionProvider implements ValueProvider {
    public final SingleCheckProvider delegate;

    public SessionProvider() {
        SessionStore store = new SessionStore();
        delegate = new SingleCheckProvider(store);
    }

    public static final SessionProvider instance = new SessionProvider();

    @Override
    public final Object get() {
        return (SessionManager) delegate.value;
    }
}
