/*
 * Abstract base that joins Android's ServiceConnection with BindingCallbacks and declares no
 * members of its own.
 */
package app.launcher;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements BindingCallbacks, ServiceConnection {}
