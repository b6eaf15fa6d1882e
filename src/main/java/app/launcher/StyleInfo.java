package app.launcher;

/** An at-a-glance style as the theme repository finds it by id. */
public interface StyleInfo {
    /** True for a style the user made rather than a predefined one. */
    boolean isCustom();
}
