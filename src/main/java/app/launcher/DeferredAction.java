/*
 * Wraps a BackDispatcher call as a no-argument function whose result is the shared unit value. The
 * id chosen at construction picks the call: id 1 clears the dispatcher, while id 0 and every other
 * id dismiss it.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;

public final class DeferredAction extends BaseTask implements Function0 {
    public final int id;
    public final BackDispatcher dispatcher;

    public DeferredAction(BackDispatcher backDispatcher, int i) {
        super(0);
        this.id = i;
        this.dispatcher = backDispatcher;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        BackDispatcher backDispatcher = this.dispatcher;
        switch (this.id) {
            case 0:
                backDispatcher.dismiss();
                return unitValue;
            case 1:
                backDispatcher.clear();
                return unitValue;
            default:
                backDispatcher.dismiss();
                return unitValue;
        }
    }
}
