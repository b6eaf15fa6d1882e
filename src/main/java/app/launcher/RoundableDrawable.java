package app.launcher;

/**
 * An icon drawable that tells whether it is drawn rounded and whether it casts a shadow.
 */
public interface RoundableDrawable {
    boolean hasShadow();

    boolean isRounded();
}
