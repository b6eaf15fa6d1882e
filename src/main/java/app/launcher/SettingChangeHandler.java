package app.launcher;

import kotlin.jvm.functions.Function3;

/** Applies a settings switch's new value: invoked with the target, the switch view and the value. */
public interface SettingChangeHandler extends Function3 {
}
