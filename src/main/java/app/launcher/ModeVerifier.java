package app.launcher;

/**
 * Checks the wire number of DynamicProtoMessage's mode field (an enum) before it is taken. The
 * enum's values are not in this build's message info, so every non-negative number is accepted
 * (setMode stores ordinals from 0 up).
 */
public final class ModeVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    private ModeVerifier() {
    }

    public boolean isInRange(int number) {
        return number >= 0;
    }
}
