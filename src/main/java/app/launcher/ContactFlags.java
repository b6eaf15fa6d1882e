package app.launcher;

/** What is known about a contact: whether it comes from the work profile. */
public final class ContactFlags {
    public final boolean isWork;

    public ContactFlags(boolean isWork) {
        this.isWork = isWork;
    }
}
