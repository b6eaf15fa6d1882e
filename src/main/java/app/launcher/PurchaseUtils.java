package app.launcher;

import com.android.billingclient.api.Purchase;
import java.util.List;

/** Helpers for purchases. */
public final class PurchaseUtils {
    private PurchaseUtils() {
    }

    /** The product a purchase is for: its first product id, or null. */
    public static String productId(Object purchase) {
        List<String> products = ((Purchase) purchase).getProducts();
        return products.isEmpty() ? null : products.get(0);
    }
}
