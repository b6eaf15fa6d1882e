package app.launcher;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * A shared flow whose collection suspends (ContinuationWrapper re-enters its collect with the
 * saved state); the flow API is kotlinx's SharedFlow.
 */
public interface SharedFlowSource extends SharedFlow {
}
