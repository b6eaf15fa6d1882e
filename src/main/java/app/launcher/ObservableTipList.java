package app.launcher;

import java.util.List;

/**
 * A List that also marks itself read-only for callers.
 */
public interface ObservableTipList extends List, ReadOnlyCollection {
}
