/*
 * Pairs an integer code with a no-argument callback, both fixed at construction.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;

public final class CodedHandler {
    public final int code;
    public final Function0 handler;

    public CodedHandler(int i, Function0 dialogCallback) {
        this.code = i;
        this.handler = dialogCallback;
    }
}
