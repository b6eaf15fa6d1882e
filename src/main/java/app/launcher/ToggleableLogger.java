/*
 * Changes how a JsonWriter writes strings: when enabled is false, writeEscapedString falls back to
 * plain writeString.
 */
package app.launcher;

public final class ToggleableLogger extends JsonWriter {
  public final boolean enabled;

  public ToggleableLogger(LayerHolder layerHolder, boolean z) {
    super(layerHolder);
    this.enabled = z;
  }

  @Override
  // app.launcher.JsonWriter
  public final void writeEscapedString(String str) {
    if (this.enabled) {
      super.writeEscapedString(str);
    } else {
      writeString(str);
    }
  }
}
