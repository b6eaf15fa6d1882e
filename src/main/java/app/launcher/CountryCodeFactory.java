package app.launcher;

/** Builds country code lists: each call makes one code and checks the next one in the list. */
public final class CountryCodeFactory {
    private CountryCodeFactory() {
    }

    public static CountryCode create(String code, String next) {
        CountryCode countryCode = new CountryCode(code);
        CountryCode.validate(next);
        return countryCode;
    }
}
