package app.launcher;

/** A preview being loaded; loadError holds why its load failed, if it did. */
public class PreviewHolder {
    public Throwable loadError;
}
