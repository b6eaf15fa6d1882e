package app.launcher;

/** The shared media collection that a file is saved into. */
public enum MediaCollection {
    DOWNLOADS
}
