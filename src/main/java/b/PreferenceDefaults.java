package b;

/** Defaults of the page preferences that are read where no value was written. */
public final class PreferenceDefaults {
    /** TINT_ALL_APPS_AND_SEARCH_BACKGROUND: chosen default, the background is tinted. */
    public static final boolean TINT_BACKGROUND = true;

    private PreferenceDefaults() {
    }
}
