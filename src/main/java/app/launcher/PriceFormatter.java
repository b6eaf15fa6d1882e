package app.launcher;

/**
 * The part that formats the prices of the paid version. Nothing in the tree calls a member of it,
 * so it has none.
 */
public class PriceFormatter {
}
