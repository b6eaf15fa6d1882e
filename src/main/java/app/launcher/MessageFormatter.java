package app.launcher;

/** Builds the short messages of parse errors. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The builder's text, then value, then end. */
    public static String buildMessage(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
