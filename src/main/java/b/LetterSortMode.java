package b;

/** How an accented letter sorts in the alphabet index: as a letter of its own, or with its base letter. */
public enum LetterSortMode {
    DISTINCT,
    WITH_LETTER
}
