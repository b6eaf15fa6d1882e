/*
 * Two scaling choices: fill the area or fit within it.
 */
package app.launcher;

public enum ScaleMode {
    FILL,
    FIT,
}
