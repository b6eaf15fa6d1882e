package app.launcher;

/** What the store's review service answers to a request for the in-app review flow. */
public abstract class ReviewInfoBase {
}
