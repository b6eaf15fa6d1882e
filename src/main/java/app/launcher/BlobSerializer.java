package app.launcher;

import java.io.IOException;

public final class BlobSerializer implements FieldWriter {
    public static final BlobSerializer INSTANCE = new BlobSerializer();
    public static final FieldDescriptor CLEAR_BLOB_DESCRIPTOR = FieldDescriptor.ofName("clearBlob");
    public static final FieldDescriptor ENCRYPTED_BLOB_DESCRIPTOR = FieldDescriptor.ofName("encryptedBlob");

    // ---- Implementation of interface method(s) ----

    @Override
    public final void serialize(Object value, Object encoderContext) throws IOException {
        BlobPayload obj = (BlobPayload) value;
        EncoderContext encoder = (EncoderContext) encoderContext;
        
        // Casts to the concrete class; any other BlobPayload implementation fails with
        // ClassCastException. Fields are written as clearBlob then encryptedBlob under fixed
        // names.
        encoder.add(CLEAR_BLOB_DESCRIPTOR, ((BlobPayloadImpl) obj).clearBlob);
        encoder.add(ENCRYPTED_BLOB_DESCRIPTOR, ((BlobPayloadImpl) obj).encryptedBlob);
    }

}
