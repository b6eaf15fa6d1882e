/*
 * Value object for an analog clock style number; equality and hash depend only on that number, and
 * its text form shows the style through ClockStyles.describe.
 */
package app.launcher;

public final class AnalogClockStyle extends BindingContext {
  public final int style;

  public AnalogClockStyle(int style) {
    this.style = style;
    StyleRegistry.Companion.getClass();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AnalogClockStyle)) {
      return false;
    }
    AnalogClockStyle n = (AnalogClockStyle) other;
    return style == n.style;
  }

  @Override
  public final int hashCode() {
    // Equal styles give equal hashes, which matches equals.
    return style;
  }

  @Override
  public final int getType() {
    return 70;
  }

  @Override
  public final String toString() {
    return ActionDispatcher.concatThree("AnalogClockStyle(style=",
            ClockStyles.describe(style), ")");
  }
}
