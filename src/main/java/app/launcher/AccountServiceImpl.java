package app.launcher;

/**
 * The account service of this app. Signing in goes through the vendor's account server, which
 * this app does not reach, so no account is ever signed in.
 */
public final class AccountServiceImpl implements AccountService {
    @Override
    public Object getAccount() {
        return null;
    }
}
