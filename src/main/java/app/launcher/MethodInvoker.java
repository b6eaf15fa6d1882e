/*
 * Holds a reflective Method, a receiver object and one argument in final fields set at
 * construction.
 */
package app.launcher;

import java.lang.reflect.Method;

public final class MethodInvoker {
    public final Method method;
    public final Object arg;
    public final Object target;

    public MethodInvoker(Method method, Object target, Object arg) {
        this.method = method;
        this.target = target;
        this.arg = arg;
    }
}
