package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A launcher action invoked with its two arguments (target and view or event).
 */
public interface ActionInvoker extends Callback {
}
