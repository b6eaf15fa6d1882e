package app.launcher;

/** The digits of an encoding, by value. */
public final class HexAlphabet {
    public final String name;
    public final char[] digits;

    public HexAlphabet(String name, char[] digits) {
        this.name = name;
        this.digits = digits;
    }
}
