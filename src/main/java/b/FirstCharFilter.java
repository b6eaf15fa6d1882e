package b;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the candidates that have a word starting with the char (a one-char query), once per id:
 * the seen set holds the ids already kept. The word starts are code point positions.
 */
public final class FirstCharFilter implements Function1<Object, Boolean> {
    public final char first;
    public final Set seen;

    public FirstCharFilter(char first, Set seen) {
        this.first = first;
        this.seen = seen;
    }

    @Override
    public Boolean invoke(Object item) {
        Candidate candidate = (Candidate) item;
        String text = candidate.config.getId();
        for (Number start : (List<Number>) candidate.config.value.getValue()) {
            int index = start.intValue();
            if (index < text.length() && text.charAt(text.offsetByCodePoints(0, index)) == first) {
                return seen.add(candidate.id);
            }
        }
        return false;
    }
}
