package common;

/** Whether a shared object still belongs to the given owner. */
public final class ViewOwnerUtils {
    public static boolean isOwnedBy(Object owner, Object candidate) {
        return owner == candidate;
    }
}
