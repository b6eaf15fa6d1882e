package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The theme switcher's tap on an entry: the theme becomes the sheet's answer (its owner applies
 * the picked theme once the sheet closes).
 */
public final class ApplyThemeAction implements Callback {
    public final ThemeData theme;
    public final int kind;

    public ApplyThemeAction(ThemeData theme, Continuation continuation, int kind) {
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object result) {
        if (host instanceof DialogScope) {
            ((DialogScope) host).selectItem(theme);
        }
        return Unit.INSTANCE;
    }
}
