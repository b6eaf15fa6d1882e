package app.launcher;

/** Watches the clock for the at-a-glance card; the container also finds it as an ObserverMarker. */
public class ClockObserver implements ObserverMarker {
}
