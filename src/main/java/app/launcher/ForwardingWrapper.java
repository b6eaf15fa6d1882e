/*
 * Concrete final ForwardingBase that only passes its WrappedSource to the superclass.
 */
package app.launcher;

final public class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(
        WrappedSource value
) {
    super( value );
    }
}
