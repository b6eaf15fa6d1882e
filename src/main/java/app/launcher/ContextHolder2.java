/*
 * A MessageBuilder that only passes its ProtoMessage to the superclass.
 */
package app.launcher;

public final class ContextHolder2 extends MessageBuilder {
    public ContextHolder2(ProtoMessage coroutineContext) {
        super(coroutineContext);
    }
}
