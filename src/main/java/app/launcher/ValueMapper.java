package app.launcher;

/** Applies something to a pair of values (AnimatedValueMapper: a host and one of its item views). */
public interface ValueMapper {
    Object apply(Object first, Object second);
}
