/*
 * Builds the request and candidate-query Bundles for a Sign in with Google credential option from
 * one serverClientId and nonce, and keeps those inputs alongside the bundles.
 */
package app.launcher;

import android.os.Bundle;

import java.util.Set;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

public final class CredentialRequest {
    public final Bundle requestData;
    public final Bundle candidateQueryData;
    public final Set supportedTypes;
    public final String serverClientId;
    public final String nonce;

    public CredentialRequest(String serverClientId, String nonce) {
        Bundle createRequestBundle = new GetSignInWithGoogleOption(serverClientId, null, nonce).getRequestData();
        Bundle bundleFromGoogleCredentialOption = new GetSignInWithGoogleOption(serverClientId, null, nonce).getRequestData();
        this.requestData = createRequestBundle;
        this.candidateQueryData = bundleFromGoogleCredentialOption;
        this.supportedTypes = CredentialTypes.DEFAULT;
        // Each bundle comes from its own option object, and both get the same overrides:
        // auto-select off and a type priority value of 500.
        createRequestBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        bundleFromGoogleCredentialOption.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        createRequestBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        bundleFromGoogleCredentialOption.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        // An empty serverClientId throws IllegalArgumentException, but only after both bundles are
        // built and every field is assigned.
        if (serverClientId.length() <= 0) {
            throw new IllegalArgumentException("serverClientId should not be empty");
        }
    }
}
