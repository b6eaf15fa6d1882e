package b;

import app.launcher.IndexedText;
import kotlin.Lazy;

/**
 * What a candidate is matched by: its label in the search's text form (getId) and, in value, the
 * label's word starts (made once, when first read), where a match may begin.
 */
public final class CandidateConfig {
    public final String text;
    public final Lazy value;

    public CandidateConfig(IndexedText label) {
        this.text = DefaultSearchMatcher.INSTANCE.normalize(label.getText(), false);
        this.value = label.indexes;
    }

    public String getId() {
        return text;
    }
}
