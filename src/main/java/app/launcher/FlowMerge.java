package app.launcher;

import kotlinx.coroutines.flow.Flow;

/** A flow that merges several sources into one. */
public interface FlowMerge extends Flow<Object> {
}
