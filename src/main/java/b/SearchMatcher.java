package b;

/** Brings search text into the form queries and labels are compared in. */
public interface SearchMatcher {
    String normalize(String text, boolean keepCase);
}
