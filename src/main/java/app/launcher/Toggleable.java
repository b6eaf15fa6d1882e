/*
 * Reports whether an item is checked and whether it is enabled.
 */
package app.launcher;

public interface Toggleable {
    boolean isChecked();

    boolean isEnabled();
}
