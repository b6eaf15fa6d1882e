package app.launcher;

/** Builds one part of a format on the builder it is given. */
public interface BuilderAction {
    void build(Request builder);
}
