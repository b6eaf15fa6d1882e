package app.launcher;

/** The account that purchases are tied to, as the sheet last knew it. */
public interface AccountState {
}
