package app.launcher;

/**
 * The part that hears of the account manager's changes to the messaging token; registered as its
 * listener. Nothing in the tree calls a member of it, so it has none.
 */
public class TokenManager {
}
