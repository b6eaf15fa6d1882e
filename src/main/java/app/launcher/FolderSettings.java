package app.launcher;

/** The folders' display settings. */
public class FolderSettings {
}
