package dralalio.launcher.text;

/**
 * The part that formats the texts that the launcher shows. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class TextFormatter {
}
