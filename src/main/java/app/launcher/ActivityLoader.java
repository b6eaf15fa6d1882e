package app.launcher;

/** Loads the account's activities; the container also finds it as an AccountLoader. */
public class ActivityLoader implements AccountLoader {
}
