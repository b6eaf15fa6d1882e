package app.launcher;

/** What a notification's channel profile tells: its labels, account and token, and its user. */
public interface ChannelFields {
    String getLabel();

    CharSequence getSecondaryLabel();

    String getAccountName();

    boolean getHasToken();

    PackageUser nextStorageKey(DispatchContext model);
}
