package app.launcher;

/**
 * One of the search's result loaders (the search components build two, kinds 1 and 3); the search
 * action block takes one without keeping it.
 */
public class LoaderTask {
}
