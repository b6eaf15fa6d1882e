package app.launcher;

/** Where a setup asks for access: the checker of the access it asks for. */
public final class AccessSourceImpl {
    public final AccessChecker checker;

    public AccessSourceImpl(AccessChecker checker) {
        this.checker = checker;
    }
}
