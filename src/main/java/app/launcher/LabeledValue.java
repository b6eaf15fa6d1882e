/*
 * Mutable pair of a text label and a float value, both public.
 */
package app.launcher;

public final class LabeledValue {
    public float value;

    public String label;
}
