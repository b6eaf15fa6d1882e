package app.launcher;

import kotlin.jvm.functions.Function1;

/** A backup dialog item's click: passes the item's code to the host. */
public final class ItemClickAction implements Function1<Object, Object> {
    public final BackupHost host;
    public final int code;

    public ItemClickAction(BackupHost host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public Object invoke(Object view) {
        host.onBackupItemClicked(code);
        return UnitValue.INSTANCE;
    }
}
