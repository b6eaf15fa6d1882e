package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Loads the save data at startup: the settings store and the icon cache over the app's database. */
public final class ContextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppStartup owner;
    public final Context context;
    public CoroutineScope scope;

    public ContextTask(AppStartup owner, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContextTask) create(p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Database database = (Database) new DatabaseProvider(context).getDataBase();
        return new SaveDataEntry(new SettingsStore(), new IconCache(context, scope, database), null);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ContextTask task = new ContextTask(owner, context, continuation);
        task.scope = (CoroutineScope) value;
        return task;
    }
}
