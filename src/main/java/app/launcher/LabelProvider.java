package app.launcher;

/** Gives the string resource of its label. */
public interface LabelProvider {
    int getLabelResId();
}
