package common;

import app.launcher.ClassRef;
import app.launcher.WallpaperSource;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.PolymorphicSerializer;

/**
 * Builds a child serializer on first use; ids 4 and 5 (an artist's profile picture and
 * signature) both serialize their image resource.
 */
public final class SerializerInitializer implements Function0 {
    public final int id;

    public SerializerInitializer(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        return new PolymorphicSerializer(ClassRef.of(WallpaperSource.class));
    }
}
