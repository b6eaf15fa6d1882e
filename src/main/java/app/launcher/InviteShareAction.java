package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The invite dialog's "Invite" button: shares the launcher (its store link) through the system's
 * share sheet, from the invite controller's context.
 */
public final class InviteShareAction implements Function2 {
    public final InviteController controller;

    public InviteShareAction(InviteController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        new DefaultAppSharer(controller.context).shareApp(null);
        return Unit.INSTANCE;
    }
}
