/*
 * Abstract Binder base implementing ServiceInterface, with a constant code of zero.
 */
package app.launcher;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceInterface {

    public static final int defaultCode = 0;
}
