package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The "contact" button: sends the drafted e-mail through the support controller. */
public final class ContactSupportLambda implements Callback {
    public final SupportController controller;
    public final String email;
    public final int kind;

    public ContactSupportLambda(SupportController controller, String email, Continuation continuation, int kind) {
        this.controller = controller;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        controller.sendEmail(email);
        return Unit.INSTANCE;
    }
}
