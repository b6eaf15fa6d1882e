package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The icon assistant's master switch: stores whether the assistant is on. */
public final class ToggleChangeLambda implements Callback {
    public final IconAssistantController controller;
    public final int kind;

    public ToggleChangeLambda(IconAssistantController controller, Continuation continuation, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object checked) {
        // As the icon settings row does: the row's copy and the assistant's settings turn over together.
        ((FolderPresenter) org.koin.java.KoinJavaComponent.get(FolderPresenter.class)).setIconAssistant((Boolean) checked);
        return Unit.INSTANCE;
    }
}
