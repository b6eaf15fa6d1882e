/*
 * Abstract Android Binder base that also implements VersionInterface and IInterface and defines
 * transaction code 0.
 */
package app.launcher;

import android.os.Binder;
import android.os.IInterface;

public abstract class VersionBinderStub extends Binder implements VersionInterface, IInterface {
    public static final int DEFAULT_TRANSACTION = 0;
}
