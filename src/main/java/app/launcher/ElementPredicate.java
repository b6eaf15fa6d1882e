package app.launcher;

/** Tells whether an element is kept. */
public interface ElementPredicate {
    boolean apply(Object element);
}
