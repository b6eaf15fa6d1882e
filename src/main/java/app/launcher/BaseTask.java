/*
 * Holds a fixed label resource id for a serializable task, exposed through LabelProvider, with
 * toString delegated to ObjectPrinter.render on the instance.
 */
package app.launcher;

import java.io.Serializable;

public abstract class BaseTask implements LabelProvider, Serializable {
    public final int labelResId;

    public BaseTask(int labelResId) {
        this.labelResId = labelResId;
    }

    @Override // app.launcher.LabelProvider
    public final int getLabelResId() {
        return this.labelResId;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.render(this);
    }
}
