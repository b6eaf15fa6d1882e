package app.launcher;

import java.io.IOException;

/**
 * Writes a throwable as five named fields; the order follows the descriptors below.
 */
public final class ThrowableSerializer implements FieldWriter {
    public static final ThrowableSerializer INSTANCE = new ThrowableSerializer();
    public static final FieldDescriptor typeKey = FieldDescriptor.ofName("type");
    public static final FieldDescriptor reasonKey = FieldDescriptor.ofName("reason");
    public static final FieldDescriptor framesKey = FieldDescriptor.ofName("frames");
    public static final FieldDescriptor causedByKey = FieldDescriptor.ofName("causedBy");
    public static final FieldDescriptor overflowCountKey = FieldDescriptor.ofName("overflowCount");

    @Override
    public final void write(Object obj, Object dataEncoder) throws IOException {
        ThrowableSource sdk2Throwable = (ThrowableSource) obj;
        MapWriter mapBuilder = (MapWriter) dataEncoder;
        // The same object is read through a second type, so the source must also be a
        // ThrowableFields or this cast throws.
        ThrowableFields objectEncoderContext = (ThrowableFields) sdk2Throwable;
        mapBuilder.add(typeKey, objectEncoderContext.type);
        mapBuilder.add(reasonKey, objectEncoderContext.reason);
        mapBuilder.add(framesKey, objectEncoderContext.frames);
        // causedBy is written as given, so nested causes go through whatever writer the encoder
        // picks for that value.
        mapBuilder.add(causedByKey, objectEncoderContext.causedBy);
        // Count of frames left out, written as an int rather than an object.
        mapBuilder.addInt(overflowCountKey, objectEncoderContext.overflowCount);
    }
}
