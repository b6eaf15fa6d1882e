package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * A suspending settings action of three arguments (such as a sheet's scope, the view and the
 * continuation); the text input's check gives a Boolean.
 */
public interface SettingsFunction extends Function3<Object, Object, Object, Object> {
}
