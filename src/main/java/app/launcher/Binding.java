package app.launcher;

/**
 * What a row is bound to: the callback told of its result (null for none) and the reporter its
 * load errors go to.
 */
public final class Binding {
    public xldNTgRq8x9FO4ob callback;
    public Object clockProvider;
}
