package app.launcher;

/** Converts the normalized_label column to and from its stored text. */
public final class LabelConverters {
    private LabelConverters() {
    }

    public static NormalizedLabel toNormalizedLabel(String text) {
        return new NormalizedLabel(text);
    }

    public static String fromNormalizedLabel(NormalizedLabel label) {
        return label.text;
    }
}
