package app.launcher;

import dralalio.launcher.theming.sharing.SharedTheme$IconPack$Shape$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** A shared theme's icon shape; the serial names follow the constants' order. */
public enum ThemeSerializer {
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE;

    public static final SharedTheme$IconPack$Shape$Companion Companion = new SharedTheme$IconPack$Shape$Companion();
    // Kinds past 28 make ProviderFactory build the enum serializer of this class.
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(29));
}
