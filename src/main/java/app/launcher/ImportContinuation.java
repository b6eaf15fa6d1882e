package app.launcher;

import dralalio.launcher.ui.HomeActivity;

public final class ImportContinuation extends Continuation {
    public HomeActivity homeActivity;
    public int label;
    public Object result;
    public final ThemeShareController owner;

    public ImportContinuation(ThemeShareController themeShareController, Continuation continuation) {
        super(continuation);
        this.owner = themeShareController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.importTheme(null, null, this);
    }
}
