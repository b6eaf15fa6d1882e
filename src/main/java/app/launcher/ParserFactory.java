/*
 * Holds an info source, a themed icon renderer and a context holder, and combines each SourceRef
 * it is given with those same three objects into a new SourceIconKey.
 */
package app.launcher;

public final class ParserFactory {
    public final InfoSource info;
    public final ContextHolder objects;
    public final ThemedIconRenderer spec;

    public ParserFactory(InfoSource infoSource, ThemedIconRenderer themedIconRenderer, ContextHolder contextHolder) {
        this.info = infoSource;
        this.spec = themedIconRenderer;
        this.objects = contextHolder;
    }

    public final SourceIconKey build(SourceRef source) {
        return new SourceIconKey(source, this.info, this.spec, this.objects);
    }
}
