package app.launcher;

/**
 * The kinds of card that controllers register for on the home screen.
 */
public enum CardType {
    PRO_PROMOTION
}
