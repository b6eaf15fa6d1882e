package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;

import java.util.UUID;

/**
 * The basic at-a-glance styles that the styles screen lists first: a line of text, free (no label),
 * with a uuid made from the holder's and the slot's names. The first, the default style, is drawn
 * in the current font set's font (a basic style without a font is the default one); each other one
 * in a downloadable font of its own, as its name says (a light, black or bold weight, a rounded
 * shape, a larger or smaller scale), which a migrated legacy font is matched against.
 */
public final class DefaultsHolder {
    public static final BasicStyle.Serialized Key = slot("Key", null, 1.0f);
    public static final BasicStyle.Serialized Light = slot("Light", new RemoteFont("montserrat", 3), 1.0f);
    public static final BasicStyle.Serialized Dark = slot("Dark", new RemoteFont("montserrat", 9), 1.0f);
    public static final BasicStyle.Serialized Default = slot("Default", new RemoteFont("montserrat", 4), 1.0f);
    public static final BasicStyle.Serialized Tint = slot("Tint", new RemoteFont("sour-gummy", 4), 1.0f);
    public static final BasicStyle.Serialized Alpha = slot("Alpha", new RemoteFont("onest", 4), 1.0f);
    public static final BasicStyle.Serialized Style = slot("Style", new RemoteFont("fuzzy-bubbles", 7), 1.0f);
    public static final BasicStyle.Serialized Weight = slot("Weight", new RemoteFont("montserrat", 7), 1.0f);
    public static final BasicStyle.Serialized Shape = slot("Shape", new RemoteFont("tsukimi-rounded", 7), 1.0f);
    public static final BasicStyle.Serialized Extra = slot("Extra", new RemoteFont("righteous", 4), 1.0f);
    public static final BasicStyle.Serialized Large = slot("Large", new RemoteFont("manrope", 5), 1.5f);
    public static final BasicStyle.Serialized Small = slot("Small", new RemoteFont("manrope", 5), 0.75f);

    private DefaultsHolder() {
    }

    private static BasicStyle.Serialized slot(String slot, RemoteFont font, float scale) {
        return new BasicStyle.Serialized(UUID.nameUUIDFromBytes(("DefaultsHolder." + slot).getBytes()).toString(),
                new AtAGlanceInfo(slot), font, scale, null, true);
    }
}
