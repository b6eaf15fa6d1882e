package app.launcher;

/** An ISO 3166 two-letter country code such as "AT"; equal when the letters are equal. */
public final class CountryCode {
    public final String code;

    public CountryCode(String code) {
        this.code = code;
    }

    /** Throws IllegalArgumentException unless the code is two upper-case letters. */
    public static void validate(String code) {
        if (code.length() != 2 || !Character.isUpperCase(code.charAt(0)) || !Character.isUpperCase(code.charAt(1))) {
            throw new IllegalArgumentException("Invalid country code: " + code);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountryCode && code.equals(((CountryCode) other).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
