package app.launcher;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The "email sent" sheet's button: opens the user's email app (the given intent) to find the mail. */
public final class OpenEmailAppAction implements Callback {
    public final Object account;
    public final Intent intent;

    public OpenEmailAppAction(Object account, Intent intent, Continuation continuation) {
        this.account = account;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object host, Object result) {
        Context context = ((DialogScope) host).context;
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
