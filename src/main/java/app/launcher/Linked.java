package app.launcher;

/** A node that links to the next app. */
public interface Linked {
    void setNext(AppInfo next);

    AppInfo getNext();
}
