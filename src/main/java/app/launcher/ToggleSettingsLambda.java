package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The icon assistant's master switch row: a tap opens the assistant's settings in the host. */
public final class ToggleSettingsLambda implements Callback {
    public final IconAssistantController controller;
    public final IconAssistantHost host;
    public final int kind;

    public ToggleSettingsLambda(IconAssistantController controller, IconAssistantHost host, Continuation continuation, int kind) {
        this.controller = controller;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object arg) {
        host.openAssistantSettings();
        return Unit.INSTANCE;
    }
}
