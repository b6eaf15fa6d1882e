package app.launcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Reads the coordinates typed into the location fields with the user's number format. It is the
 * coordinate setting the weather location sheet is given (CoordinateFieldsAction hands it to the
 * fields' submit, ThemeUpdater label 1).
 */
public final class CoordinateFormatter implements CoordinateSetting {
    /**
     * The coordinate that the whole text stands for, or null when the text is not one number.
     */
    public static Float parseCoordinate(CoordinateFormatter formatter, NumberFormat numberFormat, String text) {
        String trimmed = text.trim();
        // The keyboard's minus is '-', which a language that writes its own ('−' in Swedish) does not read.
        if (trimmed.startsWith("-") && numberFormat instanceof DecimalFormat) trimmed = ((DecimalFormat) numberFormat).getNegativePrefix() + trimmed.substring(1);
        ParsePosition position = new ParsePosition(0);
        Number number = numberFormat.parse(trimmed, position);
        if (number == null || position.getIndex() != trimmed.length()) {
            return null;
        }
        return number.floatValue();
    }
}
