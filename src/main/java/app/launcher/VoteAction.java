package app.launcher;

import kotlin.jvm.functions.Function2;

/** The icon settings sheet's Anycons voting row: opens the voting (IconTask kind 2) in the page's scope. */
public final class VoteAction implements Function2 {
    public final FlagHolder listener;
    public final IconPage page;
    public final NameProvider currentPack;
    public final int kind;

    public VoteAction(FlagHolder listener, IconPage page, NameProvider currentPack, int kind) {
        this.listener = listener;
        this.page = page;
        this.currentPack = currentPack;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        listener.enabled = true;
        CoroutineBuilders.launch(page.scope, null, 0, new IconTask(page, null, 2), 3);
        return UnitValue.INSTANCE;
    }
}
