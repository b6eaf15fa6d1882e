package app.launcher;

/** A stored theme setting (its font or color); custom when the user changed it. */
public interface FontSetting {
    /** True when the user set it rather than taking the theme's own. */
    boolean isCustom();
}
