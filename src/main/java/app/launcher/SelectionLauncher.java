package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Runs a sheet's selection job (a suspend block) each time an option of the sheet changes. */
public final class SelectionLauncher implements ActionCallbacks {
    public final Function2 block;

    public SelectionLauncher(Function2 block) {
        this.block = block;
    }

    @Override
    public Object run(Continuation completion) {
        return this.block.invoke(null, completion);
    }
}
