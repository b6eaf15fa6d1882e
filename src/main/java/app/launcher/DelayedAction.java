package app.launcher;

import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Dispatchers;

/**
 * Sheet work of three kinds, run with the sheet (and a view or result) it belongs to:
 * 9 the icon of a voted app's row on the Anycons voting results sheet (first ItemsLoader, second
 * ShortcutIconResolver, third the AppVoteRecord); 10 the e-mail sign-in (SignInRequest, e-mail,
 * the store purchase's token, as the link-email tip gives them); 12 redeeming an invitation's gift (InviteManager, Link,
 * RewardSummary). Sign-in and redeem run off the main thread, then close the loading sheet and say
 * how it went (a redeem in the invitation's sheets).
 */
public final class DelayedAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public Object sheet;
    public int label;

    public DelayedAction(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(3, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sheet, Object viewOrResult, Object completion) {
        DelayedAction action = new DelayedAction(first, second, third, (Continuation) completion, kind);
        action.sheet = sheet;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DialogScope dialog = (DialogScope) sheet;
        Context context = dialog.context;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // Each kind's work comes back at once, or later through resumeWith (case 1).
                if (kind == 9) {
                    return IconCacheHelperKt.loadIcon((ItemsLoader) first, context, (ShortcutIconResolver) second,
                            ((AppVoteRecord) third).alias, false, this);
                }
                result = CoroutineBuilders.withContext(Dispatchers.getIO(), (scope, c) -> kind == 10
                        ? ((SignInRequest) first).signInWithEmail((String) second, (String) third)
                        : (Object) ((InviteManager) first).redeem((Link) second, (RewardSummary) third), this);
                if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                if (kind == 9) {
                    return result;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        dialog.dismiss();
        if (kind == 12) {
            // The invitation sheets: the gift redeemed (LambdaDispatcher 15), or the
            // invitation refused (SwitchFunction 10, with why).
            ActionRunner.run(context, Boolean.TRUE.equals(result) ? new LambdaDispatcher(15)
                    : new SwitchFunction(R.string.error_no_server_connection, 10));
            return UnitValue.INSTANCE;
        }
        CharSequence outcome = result != null
                ? context.getString(R.string.account_signed_in_as, ((AccountInfo) result).email)
                : context.getText(R.string.error_no_server_connection);
        Toast.makeText(context, outcome, Toast.LENGTH_LONG).show();
        return UnitValue.INSTANCE;
    }
}
