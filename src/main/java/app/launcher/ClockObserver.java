package app.launcher;

/**
 * The part that watches the clock for the at-a-glance card; the container also finds it as an
 * ObserverMarker. Nothing in the tree calls a member of it, so it has none.
 */
public class ClockObserver implements ObserverMarker {
}
