package app.launcher;

/** Says whether an optional feature is offered. */
public interface FeatureGate {
    boolean isEnabled();
}
