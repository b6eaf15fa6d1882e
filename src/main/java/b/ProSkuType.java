package b;

/** The kind of pro product a store SKU names: "x.iap.pro.y" is lifetime, "x.sub.pro.y" a subscription. */
public enum ProSkuType {
    PRO_LIFETIME,
    PRO_SUBSCRIPTION
}
