/*
 * Immutable holder that pairs one LayoutComponent with one Collector, both set once by the
 * constructor.
 */
package app.launcher;

final public class CallbackPair {
    final public LayoutComponent layoutComponent;
    final public Collector collector;

  public CallbackPair(
        LayoutComponent layoutManager,
        Collector diffResult
) {
    layoutComponent = layoutManager;
    collector = diffResult;
    }
}
