package app.launcher;

import java.io.IOException;

/**
 * Stateless, so the single INSTANCE is shared. It writes only the originAssociatedProductId field
 * under its fixed key.
 */
public final class ProductIdWriter implements FieldWriter {
    public static final ProductIdWriter INSTANCE = new ProductIdWriter();
    public static final FieldKey ORIGIN_ASSOCIATED_PRODUCT_ID_KEY = FieldKey.of("originAssociatedProductId");

    @Override
    public final void write(Object value, Object writer) throws IOException {
        ((EncoderContext) writer).add(ORIGIN_ASSOCIATED_PRODUCT_ID_KEY, ((ProductInfoImpl) ((ProductInfo) value)).originAssociatedProductId);
    }
}
