package app.launcher;

/**
 * A task that needs values read from a Context (LauncherTaskLambda2 23 resolves them once and
 * keeps them in resolvedValue). Not DelayedTask (the scheduler's queued task): merged name.
 */
public class ContextValueTask {
    public volatile ContextValues resolvedValue;
}
