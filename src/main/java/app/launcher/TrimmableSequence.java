package app.launcher;

/** A sequence that makes shorter sequences without walking its items. */
public interface TrimmableSequence extends ItemSequence {
    ItemSequence drop(int n);

    ItemSequence take(int n);
}
