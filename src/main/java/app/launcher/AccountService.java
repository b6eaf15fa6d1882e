package app.launcher;

/** The user's account with the launcher's account service. */
public interface AccountService {
    /** The signed-in account, or null. */
    Object getAccount();
}
