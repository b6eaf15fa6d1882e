package app.launcher;

/**
 * The part that loads the account's activities; the container also finds it as an AccountLoader.
 * Nothing in the tree calls a member of it, so it has none.
 */
public class ActivityLoader implements AccountLoader {
}
