package app.launcher;

/** The membership account's client, as the account manager serves it. */
public interface BillingClient {
}
