package app.launcher;

/**
 * A purchase: its product id (name), purchase token (signature), purchase time (offset) and order
 * number (owner), and a text that describes it. The purchase
 * names answer what the short names hold.
 */
public interface MemberInfo {
    boolean isNullable();

    String getName();

    String getSignature();

    long getOffset();

    String getOwner();

    String describe();

    default String productId() {
        return getName();
    }

    default String orderToken() {
        return getSignature();
    }

    default long purchaseTime() {
        return getOffset();
    }

    default String orderNumber() {
        return getOwner();
    }
}
