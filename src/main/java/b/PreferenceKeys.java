package b;

/** The preference keys that the search page reads. */
public interface PreferenceKeys {
}
