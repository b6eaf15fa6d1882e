package app.launcher;

/** Masks icons to the chosen shape. */
public interface IconMasker {
}
