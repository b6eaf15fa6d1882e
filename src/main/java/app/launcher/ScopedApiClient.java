package app.launcher;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.Objects;

/**
 * Base for API clients that hands BaseClient the context, looper, a supervisor for the context,
 * the defaults, the profile, adapted connection callbacks and the account name from options, and
 * keeps the options' scope set. getScopes returns that set as-is, and getRequiredScopes returns it
 * only when requiresSignIn() holds.
 */
public abstract class ScopedApiClient extends BaseClient implements ClientInterface {

    public final Set grantedScopes;

    public ScopedApiClient(Context context, Looper looper, int clientProfile, ClientOptions options,
                           ConnectionCallbacks callbacks, ConnectionFailedListener listener, int gravity) {
        // requireNonNull makes a null callbacks or listener fail with NullPointerException before
        // either one is wrapped.
        super(context, looper, ClientSupervisor.create(context), ClientDefaults.DEFAULT,
                clientProfile, new CallbackAdapter(3, Objects.requireNonNull(callbacks)),
                new ListenerAdapter(17, Objects.requireNonNull(listener)),
                (String) options.accountName);
        Set scopes = (Set) options.scopes;
        for (Scope scope : (Set<Scope>) scopes) {
            if (!scopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.grantedScopes = scopes;
    }

    @Override
    public final Account getAccount() {
        // No Account object is ever given.
        return null;
    }

    @Override
    public final Set getRequiredScopes() {
        return requiresSignIn() ? grantedScopes : Collections.EMPTY_SET;
    }

    @Override
    public final Set getScopes() {
        return grantedScopes;
    }
}
