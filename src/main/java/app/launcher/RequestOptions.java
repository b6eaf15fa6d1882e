package app.launcher;

/** Options of a credential request, carried unchanged by CredentialWrapper. */
public interface RequestOptions {
}
