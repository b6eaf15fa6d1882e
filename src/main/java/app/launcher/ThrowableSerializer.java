/*
 * Firebase ObjectEncoder that writes a throwable description as five named fields (type, reason,
 * frames, causedBy and overflowCount) read from a ThrowableFields object. The shared INSTANCE and
 * the static descriptors let one encoder serve every encode call without keeping any per-call
 * state.
 */
package app.launcher;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ThrowableSerializer implements ObjectEncoder {
    public static final ThrowableSerializer INSTANCE = new ThrowableSerializer();
    public static final FieldDescriptor typeKey = FieldDescriptor.of("type");
    public static final FieldDescriptor reasonKey = FieldDescriptor.of("reason");
    public static final FieldDescriptor framesKey = FieldDescriptor.of("frames");
    public static final FieldDescriptor causedByKey = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor overflowCountKey = FieldDescriptor.of("overflowCount");

    @Override
    public final void encode(Object obj, Object dataEncoder) throws IOException {
        ThrowableSource sdk2Throwable = (ThrowableSource) obj;
        ObjectEncoderContext mapBuilder = (ObjectEncoderContext) dataEncoder;
        // The argument is cast to both ThrowableSource and ThrowableFields, so any object passed
        // in must be both or the cast throws ClassCastException.
        ThrowableFields objectEncoderContext = (ThrowableFields) sdk2Throwable;
        mapBuilder.add(typeKey, objectEncoderContext.type);
        mapBuilder.add(reasonKey, objectEncoderContext.reason);
        mapBuilder.add(framesKey, objectEncoderContext.frames);
        mapBuilder.add(causedByKey, objectEncoderContext.causedBy);
        mapBuilder.add(overflowCountKey, objectEncoderContext.overflowCount);
    }
}
