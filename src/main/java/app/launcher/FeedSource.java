package app.launcher;

/** The feed of settings news (tips, changelog entries) that the settings screens show. */
public interface FeedSource {
}
