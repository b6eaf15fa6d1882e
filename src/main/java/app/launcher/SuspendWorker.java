package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The account sheet's close (OptionAction kind 8, launched in the page's scope): the account
 * picked in the sheet (null when none was) is handed to whoever waits on result: result.value
 * gets the entry, result.element its address. The home state is brought back to the home screen,
 * which the sheet was shown over.
 */
public final class SuspendWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconPage page;
    public final HostState hostState;
    public final ListenerViewRef result;
    public final AccountEntry entry;
    public final SheetHost sheetHost;
    public final int kind;
    public int label;

    public SuspendWorker(IconPage page, HostState hostState, ListenerViewRef result, AccountEntry entry, SheetHost sheetHost, Continuation continuation, int kind) {
        super(2, continuation);
        this.page = page;
        this.hostState = hostState;
        this.result = result;
        this.entry = entry;
        this.sheetHost = sheetHost;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new SuspendWorker(this.page, this.hostState, this.result, this.entry, this.sheetHost, (Continuation) completion, this.kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(outcome);
        this.result.value = this.entry;
        this.result.element = this.entry != null ? this.entry.email : null;
        this.hostState.activate();
        return UnitValue.INSTANCE;
    }
}
