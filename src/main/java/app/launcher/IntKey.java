/*
 * A key holding one int, set to 2 and passed with KeyTypes.DEFAULT to BaseKey; equals and hashCode
 * compare and hash only that int.
 */
package app.launcher;

public final class IntKey extends BaseKey {
    public final int value;

    public IntKey() {
        super(KeyTypes.DEFAULT, 2, null);
        this.value = 2;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntKey ? this.value == ((IntKey)other).value : false;
    }

    @Override
    public final int hashCode() {
        return LauncherHelpers.hashOf(this.value);
    }
}
