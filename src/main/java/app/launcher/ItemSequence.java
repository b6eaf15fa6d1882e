package app.launcher;

import kotlin.sequences.Sequence;

/** A lazily walked sequence of items. */
public interface ItemSequence extends Sequence<Object> {
}
