package app.launcher;

import android.content.Context;

import org.koin.java.KoinJavaComponent;

public abstract class PackageIdCompanion {
    public static final CapabilityFlagsCompanion Companion = new CapabilityFlagsCompanion();
    /**
     * 7 sets bits 0 to 2; the default of 3 sets only bits 0 and 1.
     */
    public static final int ALL_CAPABILITIES = 7;
    public static final int DEFAULT_CAPABILITIES = 3;
    /**
     * The application context, taken from the container when this class is first used (after the
     * application has started it).
     */
    public static final Context context = (Context) KoinJavaComponent.get(Context.class);
}
