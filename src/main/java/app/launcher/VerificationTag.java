/*
 * Holds one shared log tag, created once when the class loads.
 */
package app.launcher;

public abstract class VerificationTag {
  public static final LogTag verificationLog = new LogTag("PhoneskyVerificationUtils", 2);
}
