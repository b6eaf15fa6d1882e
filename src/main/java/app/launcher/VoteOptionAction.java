package app.launcher;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * An option of the icon vote confirmation sheet: kind 0 votes for the app's default icon, kind 1
 * for the Anycons icon. The choice is kept in the loader under the app's package name.
 */
public final class VoteOptionAction implements Function1 {
    public final ItemsLoader loader;
    public final GameAppInfo app;
    public final int kind;

    public VoteOptionAction(ItemsLoader loader, GameAppInfo app, Continuation continuation, int kind) {
        this.loader = loader;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        ((Map) loader.votes).put(app.item.packageName, Integer.valueOf(kind));
        return Unit.INSTANCE;
    }
}
