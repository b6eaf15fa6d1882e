package app.launcher;

/**
 * Pairs an int code with the callback to run for it.
 */
public final class CodedHandler {
    public final int code;
    public final DialogCallback handler;

    public CodedHandler(int i, DialogCallback dialogCallback) {
        this.code = i;
        this.handler = dialogCallback;
    }
}
