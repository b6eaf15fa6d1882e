package app.launcher;

/** A mutable holder that lambdas capture and write back through. */
public class ListenerViewRef implements java.io.Serializable {
    public Object value;
    public Object element;
    public Object task;
}
