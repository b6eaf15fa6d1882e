/*
 * Holds one RequestOptions instance in a public final field.
 */
package app.launcher;

public final class CredentialWrapper {
    public final RequestOptions wrapped;

    public CredentialWrapper(RequestOptions wrapped) {
        this.wrapped = wrapped;
    }
}
