package app.launcher;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The theme switcher's long press on an entry: opens that theme's report. */
public final class ThemeDetailsAction implements Function1 {
    public final ThemeHistory history;
    public final SizeKey theme;
    public final Collection<SizeKey> allThemes;
    public final int kind;

    public ThemeDetailsAction(ThemeHistory history, SizeKey theme, Iterable<SizeKey> allThemes, int kind) {
        this.history = history;
        this.theme = theme;
        this.allThemes = (Collection<SizeKey>) allThemes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        history.inspect(theme, allThemes);
        return Unit.INSTANCE;
    }
}
