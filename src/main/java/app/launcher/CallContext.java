package app.launcher;

/** The call that a wallpaper change is reported in. */
public interface CallContext {
}
