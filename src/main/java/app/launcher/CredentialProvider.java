/*
 * Contract for a credential source. It reports whether it can be used on this device and answers a
 * GetCredentialRequest through a callback that is run on the given executor and can be cancelled
 * by the signal.
 */
package app.launcher;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.GetCredentialRequest;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, GetCredentialRequest getCredentialRequest, CancellationSignal cancellationSignal, Executor executor, CredentialCallback credentialCallback);
}
