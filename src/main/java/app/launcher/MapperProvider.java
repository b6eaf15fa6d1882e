package app.launcher;

import android.content.Context;

/** Hands out the mapper that turns installed apps into App rows. */
public class MapperProvider {
    public final Context context;

    public MapperProvider(Context context) {
        this.context = context;
    }

    public final UsageMapper get() {
        return new UsageMapper(context);
    }
}
