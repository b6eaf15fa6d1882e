package app.launcher;

/**
 * Argument and state checks, the year fix-up before java.time parses an ISO date, and the
 * search's tolerant text match.
 */
public final class DateTextFormatter {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /** Fails with the template, its %s filled with value, when the expression is false. */
    public static void checkArgument(long value, String template, boolean expression) {
        if (!expression) throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
    }

    /**
     * java.time takes a signed year only when it has more than four digits, and no zeros before
     * them: strips such zeros, and a plus sign left before four digits. tail is the length of the
     * text after the year (6 for "-MM-DD").
     */
    public static String fixLength(String text, int tail) {
        int yearEnd = text.length() - tail;
        if (yearEnd < 2 || (text.charAt(0) != '+' && text.charAt(0) != '-')) return text;
        int start = 1;
        while (start < yearEnd - 4 && text.charAt(start) == '0') start++;
        if (start == 1) return text;
        String year = text.substring(start, yearEnd);
        String sign = year.length() > 4 || text.charAt(0) == '-' ? text.substring(0, 1) : "";
        return sign + year + text.substring(yearEnd);
    }

    /**
     * Finds the query in the text allowing up to tolerance edits (a character added, left out or
     * changed), the match starting anywhere in the text: the first place where it matches with
     * the fewest edits found there, as MatchResult(edits, start), or null when none is close
     * enough.
     */
    public static MatchResult findMatch(java.util.ArrayList query, java.util.ArrayList text, int tolerance) {
        int m = query.size();
        if (m == 0) return null;
        int[] cost = new int[m + 1];
        int[] start = new int[m + 1];
        int matchCost = -1;
        int matchStart = -1;
        for (int i = 0; i <= m; i++) {
            cost[i] = i;
        }
        if (cost[m] <= tolerance) {
            matchCost = cost[m];
            matchStart = 0;
        }
        for (int j = 0; j < text.size(); j++) {
            // The column before this text character; a match may begin at any character.
            int diagCost = cost[0];
            int diagStart = j;
            cost[0] = 0;
            start[0] = j + 1;
            for (int i = 1; i <= m; i++) {
                int upCost = cost[i];
                int upStart = start[i];
                boolean same = query.get(i - 1).equals(text.get(j));
                int best = diagCost + (same ? 0 : 1);
                int bestStart = diagStart;
                if (upCost + 1 < best) {
                    best = upCost + 1;
                    bestStart = upStart;
                }
                if (cost[i - 1] + 1 < best) {
                    best = cost[i - 1] + 1;
                    bestStart = start[i - 1];
                }
                diagCost = upCost;
                diagStart = upStart;
                cost[i] = best;
                start[i] = bestStart;
            }
            if (cost[m] <= tolerance && (matchCost < 0 || start[m] == matchStart && cost[m] < matchCost)) {
                matchCost = cost[m];
                matchStart = start[m];
            }
            if (matchCost >= 0 && j + 1 - matchStart - m >= matchCost) {
                return new MatchResult(matchCost, matchStart);
            }
        }
        return matchCost < 0 ? null : new MatchResult(matchCost, matchStart);
    }
}
