package app.launcher;

import java.util.ArrayDeque;

/**
 * The queue of tasks a TaskQueue runs one at a time, oldest first.
 */
public final class TaskDeque extends ArrayDeque<QueuedTask> {
}
