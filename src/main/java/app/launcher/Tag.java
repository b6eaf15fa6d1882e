package app.launcher;

/** Identifies a neutral button of a dialog sheet (its id, e.g. the font sheet's "See all" buttons). */
public interface Tag {
}
