/*
 * Builds the ordinal-to-label table used when switching over MigrationDecision values.
 */
package app.launcher;

public abstract class MigrationResultMapping {
    // Maps MigrationResult ordinals to switch case labels.
    public static final int[] $SwitchMap$app$launcher$MigrationResult;

    static {
        // Sized by MigrationDecision.values(); ordinals 0, 2 and 1 map to labels 1, 2 and 3, and
        // any other entry stays 0.
        int[] iArr = new int[MigrationDecision.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$launcher$MigrationResult = iArr;
    }
}
