package common;

/** The companion of a worker class; it holds nothing of its own. */
public final class WorkerCompanion {
}
