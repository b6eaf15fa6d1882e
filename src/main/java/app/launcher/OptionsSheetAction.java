package app.launcher;

import kotlin.Unit;

/** Header action of an offer sheet: runs the offer's action when tapped. */
public final class OptionsSheetAction implements Callback {
    public final LauncherOptions options;
    public final Object target;
    public final int kind;

    public OptionsSheetAction(LauncherOptions options, Object target, int kind) {
        this.options = options;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object result) {
        if (options.action != null) {
            options.action.run();
        }
        return Unit.INSTANCE;
    }
}
