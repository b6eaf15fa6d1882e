package app.launcher;

public final class KeyRegistration implements ContextMarker {
  // Registers key 5 when the class is initialized.
  static {
    KeyRegistry.register(new KeyId(5));
  }
}
