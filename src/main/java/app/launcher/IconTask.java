package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.koin.java.KoinJavaComponent;

/**
 * The icon settings sheet's Anycons rows, run in the page's scope over the screen that shows the
 * sheet: kind 0 the voting results (CaseLambda 1), 1 what Anycons are (learn more), 2 the voting card.
 */
public final class IconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconPage page;
    public final int kind;
    public int label;

    public IconTask(IconPage page, Continuation continuation, int kind) {
        super(2, continuation);
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IconTask(this.page, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new IconTask(this.page, (Continuation) completion, this.kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(outcome);
        android.view.ContextThemeWrapper host = page.host;
        if (host == null) {
            return UnitValue.INSTANCE;
        }
        DialogScope sheet = new DialogScope(host instanceof SheetHost ? (SheetHost) host : null, host, null);
        switch (kind) {
            case 0: {
                // The results sheet (CaseLambda 1) over the user's votes, their icons
                // drawn in the Anycons style in use, else in IconLoader2's default one (vivid, bold).
                IconPack current = page.packs.snapshot();
                String style = current instanceof AnyconsPack && !AnyconsPack.Default.equals(current) ? ((AnyconsPack) current).packName : "~nld.material.vivid.bold";
                new CaseLambda(new ItemsLoader(page.scope), page.currentPack.getVotes(),
                        AnyconsPaths.createEntry(new AnyconsPaths(), style, KoinJavaComponent.get(ItemSource.class)), 1).invoke(sheet);
                break;
            }
            case 1:
                new DialogActionLambda(1, page).invoke(sheet);
                break;
            default:
                AnyconVotingCard.INSTANCE.show(host);
                return UnitValue.INSTANCE;
        }
        sheet.show();
        return UnitValue.INSTANCE;
    }
}
