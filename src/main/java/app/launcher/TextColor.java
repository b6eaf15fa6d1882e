package app.launcher;

import dralalio.launcher.theming.sharing.SharedTheme$TextColor$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** A shared theme's text colour. */
public enum TextColor {
    LIGHT,
    DARK;

    public static final SharedTheme$TextColor$Companion Companion = new SharedTheme$TextColor$Companion();
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new SerializerFactory2(1).invoke());
}
