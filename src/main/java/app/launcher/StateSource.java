package app.launcher;

/**
 * Where a suspended state copy reads its entries from (ContinuationState.source, kept across the
 * suspension with the source and target maps); the tree gives it no members.
 */
public interface StateSource {
}
