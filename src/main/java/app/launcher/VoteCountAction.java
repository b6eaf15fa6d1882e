package app.launcher;

import android.app.ActivityManager;
import android.content.Context;

import dralalio.launcher.R;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The icon of a count row of the Anycons voting results sheet, drawn through the resolver as the
 * launcher draws its icons: kind 0 the total votes, 1 the participants, 2 the added icons. The
 * loader rides along as the sheet's other rows' icons (DelayedAction 9) take it; these draw none of its apps.
 */
public final class VoteCountAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ItemsLoader loader;
    public final ShortcutIconResolver resolver;
    public final int kind;
    public Object sheet;
    public int label;

    public VoteCountAction(ItemsLoader loader, ShortcutIconResolver resolver, Continuation continuation, int kind) {
        super(3, continuation);
        this.loader = loader;
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sheet, Object view, Object completion) {
        VoteCountAction icon = new VoteCountAction(loader, resolver, (Continuation) completion, kind);
        icon.sheet = sheet;
        return icon.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                int iconRes = kind == 0 ? R.drawable.ic_ip_act_vote : kind == 1 ? R.drawable.ic_ip_act_user_circled : R.drawable.ic_ip_act_plus_circle;
                Context context = ((DialogScope) sheet).context;
                int size = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
                label = 1;
                // The icon comes back at once, or later through resumeWith (case 1).
                return resolver.loadResourceIcon(iconRes, new KeyedValue("vote_count_" + kind, iconRes), size, () -> null, false, this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
