/*
 * Describes one built-in wallpaper image: its id, full image path and thumbnail path are all
 * derived from a folder and a name, and it also carries optional artist credits and a hidden flag.
 * The hidden flag is computed from the id by a prefix check on "hidden". The mask constructor and
 * serialize repeat that same check, so a wallpaper read back without the isHidden element gets the
 * same flag again. The nested $serializer always writes the three paths and writes the two
 * optional elements only when needed. On reading, it records which elements arrived in a bitmask,
 * and the mask constructor checks that mask.
 */
package dralalio.launcher.themes;

import app.launcher.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.DefaultValues;
import app.launcher.EventSourceInfo;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.StringConcat;
import kotlinx.serialization.internal.BooleanSerializer;

public final class PredefinedThemeWallpaper implements EventSourceInfo {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String filePath;
    public final String thumbPath;
    public final ArtistInformation artistInformation;
    /**
     * hidden is not compared in equals and not mixed into hashCode, so two wallpapers that differ
     * only in this flag count as equal.
     */
    public final boolean hidden;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Passes "hidden" as the folder, which is the same text the constructor tests the id
         * against, so the result's id, file path and thumb path all sit under that folder.
         */
        public static PredefinedThemeWallpaper createHidden(String name, ArtistInformation artistInformation) {
            return new PredefinedThemeWallpaper("hidden", name, artistInformation);
        }
    }

    public PredefinedThemeWallpaper(String folder, String name) {
        this(folder, name, null);
    }

    public PredefinedThemeWallpaper(String folder, String name, ArtistInformation artistInformation) {
        // id, path and thumb are all built from the same folder and name, so equal arguments give
        // wallpapers that compare equal.
        String id = StringConcat.concat(folder, "/", name);
        String path = HashUtil.concatFive("files/", folder, "/", name, ".webp");
        String thumb = HashUtil.concatFive("thumbs/", folder, "/", name, ".webp");
        this.id = id;
        this.filePath = path;
        this.thumbPath = thumb;
        this.artistInformation = artistInformation;
        // The flag is derived here, not passed in; the mask constructor and serialize run the same
        // startsWith call, and changing it here alone would make deserialized and constructed
        // wallpapers disagree.
        this.hidden = DefaultValues.startsWith(this.id, "hidden", false);
    }

    /**
     * Returns the full image path, not the id.
     */
    @Override
    public final String getName() {
        return this.filePath;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the thumbnail path.
     */
    @Override
    public final String getAccountName() {
        return this.thumbPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PredefinedThemeWallpaper)) {
            return false;
        }
        PredefinedThemeWallpaper wallpaper = (PredefinedThemeWallpaper) other;
        if (!Intrinsics.areEqual(this.id, wallpaper.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, wallpaper.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbPath, wallpaper.thumbPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistInformation, wallpaper.artistInformation)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes in the id, then filePath and thumbPath with factor 31, then adds the artist hash,
     * where a null artist adds 0; it uses exactly the fields equals compares, so equal objects
     * hash alike.
     */
    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        int pathHash = HashUtil.hashString(this.filePath, idHash, 31);
        int thumbHash = HashUtil.hashString(this.thumbPath, pathHash, 31);
        ArtistInformation artistInformation = this.artistInformation;
        return thumbHash + (artistInformation == null ? 0 : artistInformation.hashCode());
    }

    @Override
    public final String toString() {
        // Labels the paths "path" and "thumb", as in the serialized form; the hidden flag is not
        // printed.
        StringBuilder stringBuilder = StringConcat.builder("PredefinedThemeWallpaper(id=", this.id, ", path=",
                this.filePath, ", thumb=");
        stringBuilder.append(this.thumbPath);
        stringBuilder.append(", artistInformation=");
        stringBuilder.append(this.artistInformation);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    // Bits of "seen" mark the fields present in the serialized form; id, path and thumb are required.
    public PredefinedThemeWallpaper(int seen, String id, String path, String thumb, ArtistInformation artistInformation,
            boolean hidden) {
        // Example: a form with only id and thumb gives seen 5, and 5 & 7 is 5, not 7, so the
        // exception reports the absent path; any seen with bits 1, 2 and 4 set passes.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; the throw null only lets Java see that the
            // final fields need no assignment on this path.
            throw null;
        }
        this.id = id;
        this.filePath = path;
        this.thumbPath = thumb;
        if ((seen & 8) == 0) {
            this.artistInformation = null;
        } else {
            this.artistInformation = artistInformation;
        }
        // With bit 16 clear, the flag is rebuilt from the id exactly as the main constructor does,
        // so leaving isHidden out on write loses nothing.
        if ((seen & 16) == 0) {
            this.hidden = DefaultValues.startsWith(id, "hidden", false);
            return;
        }
        this.hidden = hidden;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes the indices 0 to 4 used by deserialize, serialize and
            // childSerializers; the true flags mark artistInformation and isHidden as optional.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.PredefinedThemeWallpaper",
                    INSTANCE, 5);
            generated.addElement("id", false);
            generated.addElement("path", false);
            generated.addElement("thumb", false);
            generated.addElement("artistInformation", true);
            generated.addElement("isHidden", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final PredefinedThemeWallpaper deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder decodeCompositeHeader = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String id = null;
            String path = null;
            String thumb = null;
            ArtistInformation artistInformation = null;
            int seen = 0;
            boolean hidden = false;
            // Elements may arrive in any order; each case sets one bit in seen so the mask
            // constructor can tell absent optional values from decoded ones.
            while (reading) {
                int decodeElementIndex = decodeCompositeHeader.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = decodeCompositeHeader.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        path = decodeCompositeHeader.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        thumb = decodeCompositeHeader.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The previous value is passed in so that a repeated element is decoded
                        // against what was already read.
                        artistInformation = (ArtistInformation) decodeCompositeHeader.decodeNullableSerializableElement(
                                serialDescriptor, 3, ArtistInformation.Companion.serializer(), artistInformation);
                        seen |= 8;
                        break;
                    case 4:
                        hidden = decodeCompositeHeader.decodeBooleanElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    // Any index outside 0 to 4 stops decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            decodeCompositeHeader.endStructure(serialDescriptor);
            return new PredefinedThemeWallpaper(seen, id, path, thumb, artistInformation, hidden);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries follow the descriptor indices; the artist serializer is wrapped as nullable
            // to match decodeNullableSerializableElement.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ArtistInformation.Companion.serializer()), BooleanSerializer.INSTANCE};
        }

        public final void serialize(Encoder encoder, PredefinedThemeWallpaper value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder encodeCompositeHeader = encoder.beginStructure(serialDescriptor);
            String id = value.id;
            boolean hidden = value.hidden;
            ArtistInformation artistInformation = value.artistInformation;
            encodeCompositeHeader.encodeStringElement(serialDescriptor, 0, id);
            encodeCompositeHeader.encodeStringElement(serialDescriptor, 1, value.filePath);
            encodeCompositeHeader.encodeStringElement(serialDescriptor, 2, value.thumbPath);
            // Optional fields are written only when defaults are encoded or the value differs from its default.
            if (encodeCompositeHeader.shouldEncodeElementDefault(serialDescriptor, 3) || artistInformation != null) {
                encodeCompositeHeader.encodeNullableSerializableElement(serialDescriptor, 3,
                        ArtistInformation.Companion.serializer(), artistInformation);
            }
            // The default for isHidden is recomputed from the id, so a wallpaper whose flag
            // matches its id prefix leaves the element out and a read restores it; only a flag
            // that disagrees with the id is written.
            if (encodeCompositeHeader.shouldEncodeElementDefault(serialDescriptor, 4)
                    || hidden != DefaultValues.startsWith(id, "hidden", false)) {
                encodeCompositeHeader.encodeBooleanElement(serialDescriptor, 4, hidden);
            }
            encodeCompositeHeader.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value of any other class fails the cast with
            // ClassCastException.
            serialize(encoder, (PredefinedThemeWallpaper) value);
        }
    }
}
