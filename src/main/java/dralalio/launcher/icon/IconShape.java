package dralalio.launcher.icon;

import app.launcher.IconHolderProvider;
import app.launcher.SerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.koin.java.KoinJavaComponent;

/**
 * The masks icons are cut to. Each value is the stored preference value and each path the mask
 * outline in a 100 x 100 box, as path data.
 */
public enum IconShape {
    CIRCLE(0, "M50,0A50,50,0,0,1,100,50A50,50,0,0,1,50,100A50,50,0,0,1,0,50A50,50,0,0,1,50,0Z"),
    SQUIRCLE(1, "M50,0C10,0 0,10 0,50C0,90 10,100 50,100C90,100 100,90 100,50C100,10 90,0 50,0Z"),
    ROUNDED_SQUARE(2, "M50,0L92,0C96.42,0 100,3.58 100,8L100,92C100,96.42 96.42,100 92,100L8,100"
            + "C3.58,100 0,96.42 0,92L0,8C0,3.58 3.58,0 8,0Z");

    public static final IconShape DEFAULT = CIRCLE;
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final IconShape$Companion Companion = new IconShape$Companion();
    /**
     * The icon preferences, whose shape flow holds the user's current shape: those of the running
     * container, looked up at each use (a container started again brings its own).
     */
    public static final Lazy defaultLazy = new Lazy() {
        @Override
        public Object getValue() {
            return KoinJavaComponent.get(IconHolderProvider.class);
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    };
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new SerializerProvider(11).get());

    public final int value;
    public final String pathData;

    IconShape(int value, String pathData) {
        this.value = value;
        this.pathData = pathData;
    }

    public static IconShape getDefault() {
        return IconShape$Companion.getDefault();
    }

    public static IconShape findByValue(int value) {
        return IconShape$Companion.findByValue(value);
    }

    /** The value the preferences store the shape under. */
    public final int getId() {
        return this.value;
    }

    /** The shape's id, as the icon shape preference stores it. */
    public final int getShapeId() {
        return this.value;
    }
}
