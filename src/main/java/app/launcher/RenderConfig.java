package app.launcher;

/** How search results are drawn. */
public interface RenderConfig {
}
