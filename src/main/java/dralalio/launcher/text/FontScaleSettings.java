package dralalio.launcher.text;

/** The text size scale that the user picked in the font scaling dialog. */
public class FontScaleSettings {
}
