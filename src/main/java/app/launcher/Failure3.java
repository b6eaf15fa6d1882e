/*
 * Wraps a non-null Throwable; the constructor fails on null through getClass before storing it.
 */
package app.launcher;

public final class Failure3 {
  static {
    new Failure3(new FailureCause("Failure occurred while trying to finish a future.", 0));
  }

  public Failure3(Throwable exception) {
    super();
    boolean enabled = FutureBase.enabled;
    // rejects null
    exception.getClass();
    this.exception = exception;
  }

  public final Throwable exception;
}
