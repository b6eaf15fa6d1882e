package b;

/** Tells the icon pack kind from the name a request carries. */
public final class IconPackTypes {
    private IconPackTypes() {
    }

    /**
     * A package name (dotted, other than the launcher's own) names an installed third-party pack;
     * anything else (an Anycons style label or "~nld." id, or the launcher's package) is an Anycons
     * style.
     */
    public static IconPackType typeOf(String name) {
        if (name != null && name.indexOf('.') > 0 && !name.startsWith("dralalio.launcher") && !app.launcher.AnyconsPaths.isNldPath(name)) {
            return IconPackType.THIRD_PARTY;
        }
        return IconPackType.ANYCONS;
    }
}
