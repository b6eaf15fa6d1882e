package app.launcher;

/** Hears of the account manager's changes to the messaging token; registered as its listener. */
public class TokenManager {
}
