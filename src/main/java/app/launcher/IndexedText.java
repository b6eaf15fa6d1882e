package app.launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A text that search matches short queries against at its word starts: indexes (computed once,
 * when first read) lists where each word begins (after a character that is no letter or digit,
 * or where a capital follows a small letter).
 */
public final class IndexedText {
    private static final ConcurrentHashMap<String, IndexedText> cache = new ConcurrentHashMap<>();

    public final String text;
    public final Lazy indexes;

    public IndexedText(String text) {
        this.text = text;
        this.indexes = LazyKt.lazy(() -> wordStarts(text));
    }

    /** The indexed form of a text, kept once made. */
    public static IndexedText lookup(String text) {
        return cache.computeIfAbsent(text, IndexedText::new);
    }

    public String getText() {
        return text;
    }

    private static List<Integer> wordStarts(String text) {
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c)) continue;
            char previous = i > 0 ? text.charAt(i - 1) : ' ';
            if (i == 0 || !Character.isLetterOrDigit(previous)
                    || (Character.isUpperCase(c) && Character.isLowerCase(previous))) {
                starts.add(i);
            }
        }
        return starts;
    }
}
