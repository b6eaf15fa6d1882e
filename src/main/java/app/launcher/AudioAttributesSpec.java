/*
 * Describes audio attributes by content type alone and builds the matching platform
 * AudioAttributes on first request, caching them in a holder. The build sets usage 1 and no flags,
 * then lets version-gated helpers add settings on API 29 and on API 32 and above.
 */
package app.launcher;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesSpec {
    public static final AudioAttributesSpec DEFAULT = new AudioAttributesSpec(0);
    public MultiRoleHolder cachedAttributes;
    public final int contentType;

    static {
        FieldKeys.register(0, 1, 2, 3, 4);
        FieldKey.register(5);
    }

    public AudioAttributesSpec(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Later calls return the same holder, so whatever the first build produced is kept for the
     * life of this object.
     */
    public final MultiRoleHolder getAudioAttributes() {
        if (cachedAttributes == null) {
            MultiRoleHolder holder = new MultiRoleHolder();
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setFlags(0)
                    .setUsage(1);
            if (Build.VERSION.SDK_INT >= 29) {
                ActivityRegistrar.applyApi29Config(builder);
            }
            if (Build.VERSION.SDK_INT >= 32) {
                AudioAttributesHelper.applyApi32Options(builder);
                AudioAttributesHelper.applyApi32Extras(builder);
            }
            holder.target = builder.build();
            cachedAttributes = holder;
        }
        return cachedAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioAttributesSpec that = (AudioAttributesSpec) o;
        return contentType == that.contentType;
    }

    @Override
    public int hashCode() {
        // Only contentType varies here and the other terms are constants, so specs that are equal
        // by contentType hash alike.
        return (((527 + contentType) * 961 + 1) * 31 + 1) * 961;
    }
}
