package app.launcher;

/** A drawable that says whether the icon mask may be applied to it and whether it has its own. */
public interface MaskProvider {
    boolean isMaskable();

    boolean hasLayerMask();
}
