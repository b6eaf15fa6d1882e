package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback that dialogs call with their host and the content view.
 */
public interface BiFunctionCallback extends Callback {
}
