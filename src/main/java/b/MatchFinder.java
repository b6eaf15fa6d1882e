package b;

import java.util.List;

import app.launcher.CharacterInfo;
import app.launcher.MatchResult;

/**
 * Fuzzy matching of a query at one position of a label: the query is compared with the label's
 * text from start on, allowing up to tolerance edits (typo, missing or extra char; Levenshtein
 * distance against the best-fitting prefix of the rest of the label).
 */
public final class MatchFinder {
    private MatchFinder() {
    }

    /** The match (kind = edits used, index = start) or null when more edits than tolerance are needed. */
    public static MatchResult find(List query, List text, int start, int tolerance) {
        int n = query.size();
        if (start < 0 || start > text.size()) {
            return null;
        }
        int m = text.size() - start;
        // previous[j]: edits to turn the first i query chars into the first j text chars after start.
        int[] previous = new int[m + 1];
        int[] current = new int[m + 1];
        for (int j = 0; j <= m; j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= n; i++) {
            current[0] = i;
            CharacterInfo q = (CharacterInfo) query.get(i - 1);
            for (int j = 1; j <= m; j++) {
                int cost = q.equals(text.get(start + j - 1)) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        // The query only has to match a prefix of the rest of the label.
        int best = Integer.MAX_VALUE;
        for (int j = 0; j <= m; j++) {
            best = Math.min(best, previous[j]);
        }
        return best <= tolerance ? new MatchResult(best, start) : null;
    }
}
