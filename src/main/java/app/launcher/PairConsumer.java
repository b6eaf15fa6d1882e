/*
 * Callback that receives two untyped values together and returns nothing.
 */
package app.launcher;

public interface PairConsumer {
    public abstract void accept(Object obj, Object obj2);
}
