package app.launcher;

/**
 * The key of an icon request for one source: the source and the shared parts (where the icon
 * details are read from, the renderer and the context) that ParserFactory gives every key.
 */
public final class SourceIconKey {
    public final SourceRef source;
    public final InfoSource info;
    public final ThemedIconRenderer renderer;
    public final ContextHolder context;

    public SourceIconKey(SourceRef source, InfoSource info, ThemedIconRenderer renderer, ContextHolder context) {
        this.source = source;
        this.info = info;
        this.renderer = renderer;
        this.context = context;
    }
}
