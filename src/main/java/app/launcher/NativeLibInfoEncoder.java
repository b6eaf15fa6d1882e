/*
 * A Firebase ObjectEncoder that writes a native library record as three named fields: arch,
 * libraryName and buildId. The single INSTANCE and the static field descriptors are shared across
 * all calls.
 */
package app.launcher;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NativeLibInfoEncoder implements ObjectEncoder {
    public static final NativeLibInfoEncoder INSTANCE = new NativeLibInfoEncoder();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NativeLibInfo nativeLibInfo = (NativeLibInfo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        // Assumes that every NativeLibInfo passed in is a NativeLibInfoData; any other type fails
        // with a ClassCastException.
        NativeLibInfoData data = (NativeLibInfoData) nativeLibInfo;
        String arch = data.arch;
        encoderContext.add(ARCH_KEY, arch);
        encoderContext.add(LIBRARY_NAME_KEY, data.libraryName);
        encoderContext.add(BUILD_ID_KEY, data.buildId);
    }
}
