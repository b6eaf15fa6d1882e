package app.launcher;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** Finds the RendererProvider of a view's tree: the tree's lifecycle owner (the screen) when it is one. */
public final class RendererProviders {
    private RendererProviders() {
    }

    /** The view tree's lifecycle owner as a RendererProvider; null when the tree has none or it is no provider. */
    public static RendererProvider find(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        return owner instanceof RendererProvider ? (RendererProvider) owner : null;
    }
}
