package dralalio.launcher.util;

/**
 * Thrown where a switch meets a value that none of its cases handles; the message names the value.
 */
public final class SwitchCaseException extends IllegalArgumentException {
    public SwitchCaseException(Object value) {
        super("Unexpected value: " + value);
    }
}
