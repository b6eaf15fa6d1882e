/*
 * Encoder that writes a single field. It casts the value to ExternalPRequestContext and adds that
 * object's origin-associated product id under the originAssociatedProductId descriptor. The shared
 * INSTANCE keeps no state beyond the static descriptor.
 */
package app.launcher;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProductIdWriter implements ObjectEncoder {
    public static final ProductIdWriter INSTANCE = new ProductIdWriter();
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_KEY = FieldDescriptor.of("originAssociatedProductId");

    /**
     * A value or writer of any other type throws ClassCastException, and an IOException raised by
     * the context propagates to the caller.
     */
    @Override
    public final void encode(Object value, Object writer) throws IOException {
        ((ObjectEncoderContext) writer).add(ORIGIN_ASSOCIATED_PRODUCT_ID_KEY, ((ExternalPRequestContext) value).getOriginAssociatedProductId());
    }
}
