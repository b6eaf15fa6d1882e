package app.launcher;

/** Maps one value to another. */
public interface MapFunction {
    Object apply(Object obj);
}
