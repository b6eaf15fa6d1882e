/*
 * Maps three IconPack variants (builtin Niagara, external and system) onto one surrogate record
 * and back. Reading passes the surrogate's option and themeSerializer values unchanged to
 * whichever variant is built, plus one variant-specific key: builtin needs an identifier, external
 * needs a package name, and system needs none. Writing chooses the type string from the concrete
 * subclass and leaves the unused key slots null. Unknown type strings and unexpected subclasses
 * raise exceptions; there is no fallback variant.
 */
package dralalio.launcher.theming.sharing;

import app.launcher.Helpers;
import dralalio.launcher.theming.sharing.SharedTheme.IconPack;
import app.launcher.ThemeSerializer;

import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IconPackSerializer implements KSerializer {
    public static final IconPackSerializer INSTANCE = new IconPackSerializer();
    public static final KSerializer iconPackSurrogateSerializer = IconPackSurrogate.Companion.serializer();
    public static final SerialDescriptor descriptor = IconPackSerializer.iconPackSurrogateSerializer.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        IconPackSurrogate surrogate = (IconPackSurrogate) iconPackSurrogateSerializer.deserialize(decoder);
        String type = surrogate.type;
        // Read before dispatch because every variant's constructor takes these two values.
        ThemeSerializer themeSerializer = surrogate.themeSerializer;
        int option = surrogate.option;
        // Dispatch on the type string by hash, then confirm with equals.
        int hashCode = type.hashCode();
        // A hash mismatch, or a matching hash whose equals check fails, falls through to the
        // unknown-type error at the end of the method.
        if (hashCode != -1820761141) {
            if (hashCode != -887328209) {
                if (hashCode == 230960163 && type.equals("builtin")) {
                    Object o = SharedTheme.IconPack.Niagara.Companion;
                    String s = surrogate.identifier;
                    // A missing identifier reports field "id" for IconPack.Niagara.
                    if (s == null) {
                        List list = Collections.singletonList("id");
                        throw new MissingFieldException(list, "IconPack.Niagara");
                    }
                    return new SharedTheme.IconPack.Niagara(s, option, themeSerializer);
                }
            } else if (type.equals("system")) {
                // System takes no key, so an identifier or package name present in the input is
                // silently ignored.
                return new SharedTheme.IconPack.System(option, themeSerializer);
            }
        } else if (type.equals("external")) {
            Object o = SharedTheme.IconPack.External.Companion;
            String s = surrogate.packageName;
            // Reports "package", the serial name, not the Java field name packageName.
            if (s == null) {
                List list = Collections.singletonList("package");
                throw new MissingFieldException(list, "IconPack.External");
            }
            return new SharedTheme.IconPack.External(s, option, themeSerializer);
        }
        // Reached for any unmatched type; for example "theme" yields "Unknown IconPack type:
        // 'theme'".
        String s = Helpers.concat3("Unknown IconPack type: '", surrogate.type, "'");
        throw new SerializationException(s);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        IconPack iconPack = (IconPack) o;
        IconPackSurrogate surrogate;
        // Each branch fills only its own key slot, identifier or packageName, and passes null for
        // the other. iconSizePercent and iconShape go into the same positions in all three
        // branches.
        if (iconPack instanceof SharedTheme.IconPack.Niagara) {
            SharedTheme.IconPack.Niagara niagara;
            surrogate = new IconPackSurrogate("builtin",
                    (niagara = (SharedTheme.IconPack.Niagara) iconPack).identifier, null, niagara.iconSizePercent,
                    niagara.iconShape, 4);
        } else if (iconPack instanceof SharedTheme.IconPack.External) {
            SharedTheme.IconPack.External external;
            surrogate = new IconPackSurrogate("external", null,
                    (external = (SharedTheme.IconPack.External) iconPack).packageName, external.iconSizePercent,
                    external.iconShape, 2);
        } else {
            // A subclass outside the three handled ones throws rather than being written.
            if (!(iconPack instanceof SharedTheme.IconPack.System)) {
                throw new NoWhenBranchMatchedException();
            }
            SharedTheme.IconPack.System system;
            surrogate = new IconPackSurrogate("system", null, null,
                    (system = (SharedTheme.IconPack.System) iconPack).iconSizePercent, system.iconShape, 6);
        }
        // The type string set above is what deserialize later dispatches on, so the two methods
        // must agree on "builtin", "external" and "system".
        iconPackSurrogateSerializer.serialize(encoder, surrogate);
    }
}
