/*
 * Value object wrapping a click callback, whose equality and hash code depend only on onClick, so
 * configurations holding equal callbacks compare and hash alike.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;

public final class ButtonConfiguration {
    public final Function0 onClick;

    @Override
    public final boolean equals(Object other) {
        // Identity gives true at once; otherwise only another ButtonConfiguration whose callback
        // is equal matches, and null or any other type gives false.
        if (this != other) {
            if (other instanceof ButtonConfiguration) {
                ButtonConfiguration that = (ButtonConfiguration) other;
                if (this.onClick.equals(that.onClick)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Offsetting the callback's hash by a constant keeps equal configurations hashing alike,
        // consistent with equals.
        return this.onClick.hashCode() + 1643651591;
    }

    @Override
    public final String toString() {
        return "ButtonConfiguration(drawableRes=2131231001, onClick=" + this.onClick + ")";
    }

    public ButtonConfiguration(Function0 onClick) {
        super();
        this.onClick = onClick;
    }
}
