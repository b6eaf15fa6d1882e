package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A link's click inside a sheet: kind 7 opens the invite programme's terms. */
public final class BuilderLambda implements Function0<Unit> {
    public final int kind;
    public final DialogScope dialog;

    public BuilderLambda(int kind, DialogScope dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        DialogOptions.open(dialog, "https://help.homescreen.example/article/146-invite-terms");
        return Unit.INSTANCE;
    }
}
