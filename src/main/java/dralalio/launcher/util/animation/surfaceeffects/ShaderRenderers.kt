package dralalio.launcher.util.animation.surfaceeffects

import androidx.lifecycle.LifecycleOwner
import app.launcher.RendererProvider
import app.launcher.ShaderRenderer

/** The renderer for shader views of this owner's screen; the owner must be a RendererProvider. */
fun LifecycleOwner.shaderRenderer(): ShaderRenderer = (this as RendererProvider).createRenderer()
