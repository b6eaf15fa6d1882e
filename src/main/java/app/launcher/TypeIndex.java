/*
 * Immutable pair of a TypeInfo and an index, with one shared Companion created at class load.
 */
package app.launcher;

public final class TypeIndex {
    public static final TypeIndexCompanion Companion = new TypeIndexCompanion();
    public final TypeInfo type;
    public final int index;

    public TypeIndex(TypeInfo type, int index) {
        this.type = type;
        this.index = index;
    }
}
