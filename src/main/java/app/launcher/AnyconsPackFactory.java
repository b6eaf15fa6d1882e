package app.launcher;

import kotlin.ResultKt;

/**
 * Returns either a pack or a failed Result instead of throwing, so callers must check which one
 * they got.
 */
public final class AnyconsPackFactory {
    public static Object createPack(String packageName) {
        if (AnyconsPaths.isNldPath(packageName)) {
            AnyconsPack pack = new AnyconsPack(packageName);
            ResultHolder3.Companion.getClass();
            return pack;
        }
        // Only names accepted by AnyconsPaths.isNldPath become packs; anything else is wrapped as a
        // failure carrying the offending name.
        IllegalArgumentException cause = new IllegalArgumentException("Invalid Anycons pack package name: ".concat(packageName));
        ResultHolder3.Companion.getClass();
        return ResultKt.createFailure(cause);
    }

    /** The pack, or throws the failure that createPack gives, so Kotlin callers can catch it. */
    public static AnyconsPack requirePack(String packageName) {
        Object result = createPack(packageName);
        ResultKt.throwOnFailure(result);
        return (AnyconsPack) result;
    }
}
