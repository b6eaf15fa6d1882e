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
        ((AssistantPreferences) controller.settings).setEnabled((Boolean) checked);
        // The icon settings row shows the folder presenter's copy of the setting: it turns over too.
        ((FolderPresenter) org.koin.java.KoinJavaComponent.get(FolderPresenter.class)).folderMode = (Boolean) checked;
        return Unit.INSTANCE;
    }
}
