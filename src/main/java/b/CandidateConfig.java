package b;

import app.launcher.IndexedText;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What a candidate is matched by: its label in the search's text form (getId) and, in value, the
 * label's word starts (made once, when first read), where a match may begin: as code point
 * positions, for the matcher walks the label by code point (an emoji before a word is one).
 */
public final class CandidateConfig {
    public final String text;
    public final Lazy value;

    public CandidateConfig(IndexedText label) {
        this.text = DefaultSearchMatcher.INSTANCE.normalize(label.getText(), false);
        this.value = LazyKt.lazy(() -> {
            List<Integer> starts = new ArrayList<>();
            for (Object start : (List) label.indexes.getValue()) {
                starts.add(label.text.codePointCount(0, ((Number) start).intValue()));
            }
            return starts;
        });
    }

    public String getId() {
        return text;
    }
}
