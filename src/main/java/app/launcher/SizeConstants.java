/*
 * Two shared constants built with the same argument 27, one a SizeSpec and one a CompatSupport.
 */
package app.launcher;

final public class SizeConstants {
    public static final SizeSpec SIZE_SMALL = new SizeSpec(27);
    public static final CompatSupport SIZE_MEDIUM = new CompatSupport(27);
}
