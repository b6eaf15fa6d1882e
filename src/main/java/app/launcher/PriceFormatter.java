package app.launcher;

/** Formats the prices of the paid version. */
public class PriceFormatter {
}
