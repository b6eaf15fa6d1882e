package app.launcher;

/**
 * Switches that a configuration block turns on, each off until set.
 */
public class Flag {
    public boolean enabled;
    public boolean allowed;
    public boolean visible;
    public boolean required;
    public boolean value;
}
