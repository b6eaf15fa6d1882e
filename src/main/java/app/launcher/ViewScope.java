package app.launcher;

/** The view scope that a style view is made in. */
public interface ViewScope {
}
