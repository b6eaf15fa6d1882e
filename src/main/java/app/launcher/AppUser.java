package app.launcher;

/** The user that the app's account is known by; id is null until the server has given one. */
public final class AppUser {
    public final String id;

    public AppUser(String id) {
        this.id = id;
    }
}
