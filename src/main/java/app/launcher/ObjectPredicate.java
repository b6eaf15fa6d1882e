package app.launcher;

/** Tests an object. */
public interface ObjectPredicate {
    boolean test(Object obj);
}
