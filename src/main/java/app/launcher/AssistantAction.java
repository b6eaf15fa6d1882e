package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * The icon settings sheet's "Icon assistant" option (kind 2): turns the assistant on or off; the
 * folder presenter's folderMode, which the sheet shows as the option's check, follows.
 */
public final class AssistantAction implements Function2 {
    public final int kind;
    public final IconPage page;
    public final HostState iconEditor;

    public AssistantAction(int kind, IconPage page, HostState iconEditor) {
        this.kind = kind;
        this.page = page;
        this.iconEditor = iconEditor;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        FolderPresenter presenter = (FolderPresenter) page.source;
        presenter.setIconAssistant(!presenter.folderMode);
        return UnitValue.INSTANCE;
    }
}
