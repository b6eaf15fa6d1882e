package app.launcher;

/** A mutable holder that lambdas capture and write back through. */
public class ListenerViewRef {
    public Object value;
    public Object element;
    public Object task;
}
