package app.launcher;

/** The sender of a messaging-style notification message; name is what the notification shows. */
public final class PersonInfo {
    public final CharSequence name;

    public PersonInfo(CharSequence name) {
        this.name = name;
    }
}
