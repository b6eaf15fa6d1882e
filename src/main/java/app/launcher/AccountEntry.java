package app.launcher;

/** The account row of an account sheet: the signed-in address. */
public final class AccountEntry {
    public final String email;

    public AccountEntry(String email) {
        this.email = email;
    }
}
