package app.launcher;

/** The address of one ad of an ad group. */
public interface AdUri {
}
