package app.launcher;

/** Verifies purchases. */
public interface PurchaseVerifier {
}
