/*
 * Holds the suspended state of LauncherModelLoader.getLocation: a resume stores the result, sets
 * the sign bit of label while keeping its lower bits, and calls getLocation again with this
 * object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
  public final LauncherModelLoader owner;
  public int label;
  public Object result;

  public LocationContinuation(LauncherModelLoader loader, Continuation continuation) {
    super(continuation);
    owner = loader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.getLocation(null, false, this);
  }
}
