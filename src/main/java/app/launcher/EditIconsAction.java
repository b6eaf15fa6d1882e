package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * The icon settings sheet's "Edit icons individually" row (kind 0 with the missing-icons count, 1
 * without): the sheet is left as handled and home comes back, where each icon is edited by a long
 * press.
 */
public final class EditIconsAction implements Function2 {
    public final FlagHolder listener;
    public final IconPage page;
    public final HostState iconEditor;
    public final int kind;

    public EditIconsAction(FlagHolder listener, IconPage page, HostState iconEditor, int kind) {
        this.listener = listener;
        this.page = page;
        this.iconEditor = iconEditor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        listener.enabled = true;
        iconEditor.activate();
        new Navigator(page.context).goHome();
        return UnitValue.INSTANCE;
    }
}
