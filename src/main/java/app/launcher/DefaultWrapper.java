/*
 * Final BaseWrapper with no members of its own beyond two constructors.
 */
package app.launcher;

public final class DefaultWrapper extends BaseWrapper {
    public DefaultWrapper() {
    }

    public DefaultWrapper(BaseWrapper inst) {
        super(inst);
    }
}
