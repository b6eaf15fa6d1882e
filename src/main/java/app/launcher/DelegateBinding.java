/*
 * Marker interface that adds no members to BindingBase.
 */
package app.launcher;

public interface DelegateBinding extends BindingBase {
}
