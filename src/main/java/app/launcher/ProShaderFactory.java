package app.launcher;

/** Companion of ShaderAnimationView. */
public final class ProShaderFactory {
}
