package app.launcher;

/**
 * The Default module's icon loader, bound also as the LayoutLoader; the icon components
 * (Scope2) take it. It holds no state.
 */
public final class IconLayoutLoader implements LayoutLoader {
}
