package dralalio.launcher.text;

/** Formats the texts that the launcher shows. */
public class TextFormatter {
}
