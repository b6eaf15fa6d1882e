/*
 * Converts SharedTheme fonts to and from a flat surrogate record, and the surrogate's own
 * serializer does the actual encoding. Reading decodes the surrogate first, then chooses the Font
 * subtype from its type string: "builtin" needs an id, "file" needs a name and data, and any other
 * type is rejected. Writing goes the other way and fills only the surrogate fields that the
 * concrete Font subtype uses. Because the descriptor is borrowed from the surrogate, the encoded
 * shape is exactly the surrogate's.
 */
package dralalio.launcher.theming.sharing;

import dralalio.launcher.theming.sharing.SharedTheme.Font;
import app.launcher.Helpers;

import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FontSerializer implements KSerializer {
    public static final FontSerializer INSTANCE = new FontSerializer();
    /**
     * Static fields initialize in textual order, so this must stay above descriptor, which reads
     * it.
     */
    public static final KSerializer fontSurrogateSerializer = FontSurrogate.Companion.serializer();
    public static final SerialDescriptor descriptor = FontSerializer.fontSurrogateSerializer.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        FontSurrogate surrogate = (FontSurrogate) fontSurrogateSerializer.deserialize(decoder);
        String type = surrogate.type;
        // A "builtin" font becomes Niagara; a null identifier fails with a MissingFieldException
        // naming "id", even though the surrogate itself decoded fine.
        if (Intrinsics.areEqual(type, "builtin")) {
            String s = surrogate.identifier;
            if (s == null) {
                List list = Collections.singletonList("id");
                throw new MissingFieldException(list, "Font.Niagara");
            }
            return new SharedTheme.Font.Niagara(s);
        }
        // Any other type, for example "remote", fails here with the message "Unknown Font type:
        // 'remote'".
        if (!Intrinsics.areEqual(type, "file")) {
            String s = Helpers.concat3("Unknown Font type: '", surrogate.type, "'");
            throw new SerializationException(s);
        }
        // Name is checked before data, so input missing both reports only "name".
        String s = surrogate.name;
        if (s == null) {
            List list = Collections.singletonList("name");
            throw new MissingFieldException(list, "Font.File");
        }
        byte[] data = surrogate.data;
        if (data == null) {
            List list = Collections.singletonList("data");
            throw new MissingFieldException(list, "Font.File");
        }
        Boolean flag = surrogate.flag;
        // A missing flag defaults to true.
        boolean z = flag != null ? flag.booleanValue() : true;
        return new SharedTheme.Font.File(s, z, data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        Font font = (Font) o;
        FontSurrogate surrogate;
        // Niagara stores its fontId in the surrogate's identifier slot and passes null for name,
        // flag and data.
        if (font instanceof SharedTheme.Font.Niagara) {
            surrogate = new FontSurrogate("builtin", ((SharedTheme.Font.Niagara) font).fontId, null,
                    null, null, 28);
        } else {
            // Any Font that is neither Niagara nor File throws instead of being written.
            if (!(font instanceof SharedTheme.Font.File)) {
                throw new NoWhenBranchMatchedException();
            }
            SharedTheme.Font.File file;
            surrogate = new FontSurrogate("file", null,
                    (file = (SharedTheme.Font.File) font).fontName,
                    Boolean.valueOf(file.hybridMode), file.fontData, 2);
        }
        // Both branches end here, so the encoder always receives a surrogate, never a Font.
        fontSurrogateSerializer.serialize(encoder, surrogate);
    }
}
