/*
 * Base for components that count themselves in their ComponentHost parent when constructed and can
 * be initialized once.
 */
package app.launcher;

public abstract class InitializableNode extends HostedComponent {
    public boolean initialized;

    public InitializableNode(ComponentHost context) {
        super(context);
        ((ComponentHost) this.parent).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean onInitialize();

    /**
     * A second call after success throws. Only a false result from onInitialize increments the
     * host's initCount and marks this node initialized; true leaves it uninitialized, so it can be
     * retried.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!onInitialize()) {
            ((ComponentHost) this.parent).initCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
