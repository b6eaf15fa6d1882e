package app.launcher;

/** The notes loader, as the container binds it. */
public interface NoteLoader {
}
