package app.launcher;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One character (a code point) of a search query or name. CJK_BLOCKS are the Unicode blocks of
 * Chinese, Japanese and Korean writing, which fuzzy matching treats apart.
 */
public final class CharacterInfo {
    public static final Set<Character.UnicodeBlock> CJK_BLOCKS = new HashSet<>(Arrays.asList(
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,
            Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
            Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
            Character.UnicodeBlock.HIRAGANA,
            Character.UnicodeBlock.KATAKANA,
            Character.UnicodeBlock.HANGUL_SYLLABLES,
            Character.UnicodeBlock.HANGUL_JAMO));

    public final int codePoint;

    public CharacterInfo(int codePoint) {
        this.codePoint = codePoint;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CharacterInfo && ((CharacterInfo) other).codePoint == codePoint;
    }

    @Override
    public int hashCode() {
        return codePoint;
    }
}
