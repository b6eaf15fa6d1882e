/*
 * Maps a host and an item view to a launched coroutine. apply casts its two arguments to
 * ArtistHost and View, then starts an AnimationBinder in the host's scope with the flags and
 * values stored at construction. It returns the Unit placeholder at once and does not wait for the
 * animation.
 */
package app.launcher;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class AnimatedValueMapper implements ValueMapper {

    public final boolean animated;
    public final boolean enabled;
    public final Function1 target;
    public final int position;

    public AnimatedValueMapper(boolean animated, boolean enabled, Function1 target, int position) {
        this.animated = animated;
        this.enabled = enabled;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object apply(Object hostObject, Object viewObject) {
        // Both casts throw ClassCastException when the caller passes other types.
        ArtistHost artistHost = (ArtistHost) hostObject;
        View itemView = (View) viewObject;

        CoroutineBuilders.launch(artistHost.scope, null, 0, new AnimationBinder(this.animated, artistHost, itemView, this.enabled, this.target, this.position, null), 3);

        return UnitValue.INSTANCE;
    }
}
