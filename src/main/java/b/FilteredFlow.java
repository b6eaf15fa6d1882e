package b;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The items of a sequence that the predicate keeps, tested as walked. */
public final class FilteredFlow implements Sequence<Object> {
    public final Sequence source;
    public final Function1 predicate;

    public FilteredFlow(Sequence source, Function1 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        return SequencesKt.filter(source, predicate).iterator();
    }
}
