package app.launcher;

/** A node of a media file's box tree: nodeType is its four-character code. */
public abstract class OpenCallback {
    public final int nodeType;
    public final int kind;
    /** For a membership product: its free trial in days, null when it has none. */
    public Integer trialDays;

    public OpenCallback(int nodeType, int kind) {
        this.nodeType = nodeType;
        this.kind = kind;
    }

    /** The four characters of a node type code. */
    public static String describe(int type) {
        return "" + (char) ((type >> 24) & 255) + (char) ((type >> 16) & 255) + (char) ((type >> 8) & 255) + (char) (type & 255);
    }

    @Override
    public String toString() {
        return describe(nodeType);
    }
}
