/*
 * Three possible outcomes of a check on being the default.
 */
package app.launcher;

public enum DefaultResult {
    ALREADY_DEFAULT,
    NOW_DEFAULT,
    STILL_NOT_DEFAULT
}
