/*
 * Encodes a blob payload through the Firebase encoders ObjectEncoder API by writing its two
 * fields, the clear blob first and then the encrypted blob, under fixed field descriptors. The
 * shared INSTANCE and descriptor constants are reused for every encode call.
 */
package app.launcher;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BlobSerializer implements ObjectEncoder {
    public static final BlobSerializer INSTANCE = new BlobSerializer();
    public static final FieldDescriptor CLEAR_BLOB_DESCRIPTOR = FieldDescriptor.of("clearBlob");
    public static final FieldDescriptor ENCRYPTED_BLOB_DESCRIPTOR = FieldDescriptor.of("encryptedBlob");

    // ---- Implementation of interface method(s) ----

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The casts require the value to be a BlobPayloadImpl and the context an
        // ObjectEncoderContext; any other type fails with ClassCastException.
        BlobPayload obj = (BlobPayload) value;
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        
        encoder.add(CLEAR_BLOB_DESCRIPTOR, ((BlobPayloadImpl) obj).clearBlob);
        encoder.add(ENCRYPTED_BLOB_DESCRIPTOR, ((BlobPayloadImpl) obj).encryptedBlob);
    }

}
