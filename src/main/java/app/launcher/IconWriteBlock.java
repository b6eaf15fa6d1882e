package app.launcher;

import kotlin.jvm.functions.Function1;

/** Stores an app's rendered icon (PNG bytes) in its App row. */
public final class IconWriteBlock implements Function1<Object, Object> {
    public final byte[] icon;
    public final int appId;
    public final int kind;

    public IconWriteBlock(byte[] icon, int appId, int kind) {
        this.icon = icon;
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        ((Database2) connection).database.execSQL("UPDATE `App` SET `icon` = ? WHERE `id` = ?", new Object[]{icon, appId});
        return UnitValue.INSTANCE;
    }
}
