package app.launcher;

/** The membership account's client; NiagaraldManagerImpl, the account manager, is one. */
public interface BillingClient {
}
