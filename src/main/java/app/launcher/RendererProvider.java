package app.launcher;

/** Found in a view's tree: hands out the renderer that drives the tree's shader views. */
public interface RendererProvider {
    ShaderRenderer createRenderer();
}
