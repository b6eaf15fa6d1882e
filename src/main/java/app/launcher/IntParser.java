/*
 * Parses a non-negative int from text, clamping out-of-range values, and holds an RFC 1123
 * date-time format as a shared default.
 */
package app.launcher;

public abstract class IntParser {
    public static final kotlinx.datetime.format.DateTimeFormat DEFAULT_VALUE;

    static {
        HostResolver colorUtils = Defaults.colorUtils;
        StepAction stepAction = new StepAction(2);
        colorUtils.getClass();
        SpannableBuilder spannableBuilder = new SpannableBuilder(new PolymorphicBuilder(1));
        stepAction.invoke(spannableBuilder);
        // The RFC 1123 format comes from kotlinx-datetime's built-in DateTimeComponents formats.
        DEFAULT_VALUE = kotlinx.datetime.format.DateTimeComponents.Formats.INSTANCE.getRFC_1123();
    }

    /**
     * Null or unparsable input returns i. Anything above Integer.MAX_VALUE returns
     * Integer.MAX_VALUE and negatives return 0, so "3000000000" gives 2147483647 and "-5" gives 0.
     * Text beyond the long range throws inside parseLong and also returns i.
     */
    public static final int parseClampedInt(String str, int i) {
        try {
            if (str != null) {
                long parseLong = Long.parseLong(str);
                if (parseLong > 2147483647L) {
                    return Integer.MAX_VALUE;
                }
                return parseLong < 0 ? 0 : (int) parseLong;
            }
            return i;
        } catch (NumberFormatException unused) {
            return i;
        }
    }
}
