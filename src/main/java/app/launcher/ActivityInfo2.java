package app.launcher;

/** An installed activity as the launcher lists it, for one user. */
public interface ActivityInfo2 {
    String packageName();

    String className();

    long userSerial();

    String label();

    CharSequence description();
}
