package app.launcher;

/** The launcher's account users, as a sign-in sees them. */
public class UserManager {
}
