package b;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Sequence helpers of the search. */
public final class FlowBuilder {
    private FlowBuilder() {
    }

    public static FilteredFlow filter(Sequence source, Function1 predicate) {
        return new FilteredFlow(source, predicate);
    }

    public static ArrayList toArrayList(Sequence source) {
        ArrayList list = new ArrayList();
        for (Object item : (Iterable<Object>) () -> source.iterator()) {
            list.add(item);
        }
        return list;
    }

    public static List toList(Sequence source) {
        return toArrayList(source);
    }
}
