package app.launcher;

/** Argument and state checks, and the year fix-up before java.time parses an ISO date. */
public final class DateTextFormatter {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /** Fails with the template, its %s filled with value, when the expression is false. */
    public static void checkArgument(long value, String template, boolean expression) {
        if (!expression) throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
    }

    /**
     * java.time takes a signed year only when it has more than four digits, and no zeros before
     * them: strips such zeros, and a plus sign left before four digits. tail is the length of the
     * text after the year (6 for "-MM-DD").
     */
    public static String fixLength(String text, int tail) {
        int yearEnd = text.length() - tail;
        if (yearEnd < 2 || (text.charAt(0) != '+' && text.charAt(0) != '-')) return text;
        int start = 1;
        while (start < yearEnd - 4 && text.charAt(start) == '0') start++;
        if (start == 1) return text;
        String year = text.substring(start, yearEnd);
        String sign = year.length() > 4 || text.charAt(0) == '-' ? text.substring(0, 1) : "";
        return sign + year + text.substring(yearEnd);
    }
}
