package app.launcher;

/** A search suggestion field: the descriptor that says what kind of field it is and its label. */
public final class FieldInfo {
    public final Descriptor descriptor;

    public FieldInfo(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** The kind of a field ("quickSearch", ...) and its label without markup. */
    public static final class Descriptor {
        public final String type;
        public final String plainLabel;

        public Descriptor(String type, String plainLabel) {
            this.type = type;
            this.plainLabel = plainLabel;
        }
    }
}
