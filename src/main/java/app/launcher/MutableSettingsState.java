package app.launcher;

import kotlin.jvm.functions.Function1;

/** A settings holder whose settings object is replaced by applying an update to it. */
public class MutableSettingsState extends SettingsState {
    public MutableSettingsState(Object value) {
        super(value);
    }

    /** Replaces the settings with update(settings now); updates are applied one at a time. */
    public final synchronized void update(Function1 update) {
        this.value = update.invoke(this.value);
    }
}
