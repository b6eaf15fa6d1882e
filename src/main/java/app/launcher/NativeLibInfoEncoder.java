package app.launcher;

import java.io.IOException;

/**
 * Writes a native library record as three named fields: arch, libraryName and buildId, in that
 * order.
 */
public final class NativeLibInfoEncoder implements FieldWriter {
    public static final NativeLibInfoEncoder INSTANCE = new NativeLibInfoEncoder();
    public static final EncodedField ARCH_KEY = EncodedField.ofName("arch");
    public static final EncodedField LIBRARY_NAME_KEY = EncodedField.ofName("libraryName");
    public static final EncodedField BUILD_ID_KEY = EncodedField.ofName("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NativeLibInfo nativeLibInfo = (NativeLibInfo) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // The cast requires every NativeLibInfo passed here to be a NativeLibInfoData, or a
        // ClassCastException is thrown.
        NativeLibInfoData data = (NativeLibInfoData) nativeLibInfo;
        String arch = data.arch;
        encoderContext.add(ARCH_KEY, arch);
        encoderContext.add(LIBRARY_NAME_KEY, data.libraryName);
        encoderContext.add(BUILD_ID_KEY, data.buildId);
    }
}
