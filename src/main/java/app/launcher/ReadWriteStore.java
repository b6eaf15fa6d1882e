package app.launcher;

/** The item cache that derives each label's stored forms: its search form and its section. */
public class ReadWriteStore extends DefaultStyleProvider implements ItemCache {
    /** The label as stored for search. */
    public String encode(String label) {
        return resolve(label);
    }

    /** The label's fast-scroll section. */
    public String decode(String label) {
        return resolveSection(label);
    }
}
