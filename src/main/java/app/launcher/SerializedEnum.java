package app.launcher;

/** An enum stored by a fixed string rather than by its name. */
public interface SerializedEnum {
    SerializedEnumCompanion Companion = new SerializedEnumCompanion();

    String getSerialized();
}
