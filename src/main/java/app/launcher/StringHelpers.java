package app.launcher;

/** Adds literal characters and optional parts to a format builder. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** The text in Unicode composed form (NFC), so equal texts compare and draw alike. */
    public static CharSequence normalize(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFC);
    }

    /** Adds a literal character. */
    public static void appendChar(Request builder, char value) {
        builder.criteria().add(Character.valueOf(value));
    }

    /** Adds the optional parts, each built by its action on a fresh child builder, then the last one. */
    public static void addActions(Request builder, BuilderAction[] actions, BuilderAction last) {
        for (BuilderAction action : actions) {
            Request child = builder.newChild();
            action.build(child);
            builder.criteria().add(child.criteria().value);
        }
        Request child = builder.newChild();
        last.build(child);
        builder.criteria().add(child.criteria().value);
    }
}
