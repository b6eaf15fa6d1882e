package app.launcher;

import androidx.credentials.CredentialManagerCallback;

/** Receives a credential request's result, or its error. */
public interface CredentialCallback extends CredentialManagerCallback {
}
