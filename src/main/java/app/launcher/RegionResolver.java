/*
 * Classifies the user's region from the country code in the provider's terms: no code gives 3, a
 * code in either fixed set gives 1 and any other code gives 2. Both sets are built once, when the
 * class loads, and shared by every instance. eeaCountries holds the European Union codes plus
 * Iceland, Liechtenstein and Norway; otherCountries holds a further list of codes that
 * resolveRegion treats the same way.
 */
package app.launcher;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class RegionResolver {
    public static final RegionResolverCompanion Companion = new RegionResolverCompanion();

    public final SourceProvider provider;

    // Returns 3 without a country code, 1 for a listed country and 2 for any other country.
    public final int resolveRegion() {
        // The provider is cast to DefaultSourceProvider, so any other SourceProvider
        // implementation fails here with ClassCastException.
        Terms terms = ((DefaultSourceProvider) provider).getTerms();
        // Missing terms and a missing country code both lead to 3.
        String countryCode = terms != null ? terms.countryCode : null;
        if (countryCode == null) { return 3; }

        // Lookups use fresh CountryCode instances, so they depend on CountryCode equality rather
        // than identity; e.g. "FR" is in eeaCountries and gives 1, "AR" is in otherCountries and
        // also gives 1, "US" is in neither and gives 2.
        if (eeaCountries.contains(new CountryCode(countryCode))
                || otherCountries.contains(new CountryCode(countryCode))) {
            return 1;
        }

        return 2;
    }

    public static final Set<CountryCode> eeaCountries;

    /**
     * Codes outside the EEA that resolveRegion still maps to 1.
     */
    public static final Set<CountryCode> otherCountries;

    static {
        // Countries from the European Union
        CountryCode.validate("AT");
        // AT is Austria
        CountryCode austria = new CountryCode("AT");
        CountryCode.validate("BE");
        // Each CountryCodeFactory.create call receives its own code and the next code in the list;
        // the last entry, SE, is built directly.
        Set<CountryCode> europeanUnion = SetsKt.setOf(new CountryCode[]{
                austria,
                CountryCodeFactory.create("BE", "BG"),
                CountryCodeFactory.create("BG", "HR"),
                CountryCodeFactory.create("HR", "CY"),
                CountryCodeFactory.create("CY", "CZ"),
                CountryCodeFactory.create("CZ", "DK"),
                CountryCodeFactory.create("DK", "EE"),
                CountryCodeFactory.create("EE", "FI"),
                CountryCodeFactory.create("FI", "FR"),
                CountryCodeFactory.create("FR", "DE"),
                CountryCodeFactory.create("DE", "GR"),
                CountryCodeFactory.create("GR", "HU"),
                CountryCodeFactory.create("HU", "IE"),
                CountryCodeFactory.create("IE", "IT"),
                CountryCodeFactory.create("IT", "LV"),
                CountryCodeFactory.create("LV", "LT"),
                CountryCodeFactory.create("LT", "LU"),
                CountryCodeFactory.create("LU", "MT"),
                CountryCodeFactory.create("MT", "NL"),
                CountryCodeFactory.create("NL", "PL"),
                CountryCodeFactory.create("PL", "PT"),
                CountryCodeFactory.create("PT", "RO"),
                CountryCodeFactory.create("RO", "SK"),
                CountryCodeFactory.create("SK", "SI"),
                CountryCodeFactory.create("SI", "ES"),
                CountryCodeFactory.create("ES", "SE"),
                new CountryCode("SE")
        });
        // Countries from the European Economic Area
        CountryCode.validate("IS");
        // IS is Iceland
        CountryCode iceland = new CountryCode("IS");
        CountryCode.validate("LI");
        // plus returns a new set, so europeanUnion itself is left without the three extra codes.
        eeaCountries = SetsKt.plus(europeanUnion,
                SetsKt.setOf(new CountryCode[]{
                        iceland,
                        // LI stands for Liechtenstein
                        CountryCodeFactory.create("LI", "NO"),
                        // NO is Norway
                        new CountryCode("NO")
                }));

        CountryCode.validate("AR");
        CountryCode argentina = new CountryCode("AR");
        CountryCode.validate("BR");
        // Same chained pattern as the EU list, from AR through UY.
        otherCountries = SetsKt.setOf(new CountryCode[]{
                argentina,
                CountryCodeFactory.create("BR", "CA"),
                CountryCodeFactory.create("CA", "IL"),
                CountryCodeFactory.create("IL", "JP"),
                CountryCodeFactory.create("JP", "KE"),
                CountryCodeFactory.create("KE", "MU"),
                CountryCodeFactory.create("MU", "NZ"),
                CountryCodeFactory.create("NZ", "NG"),
                CountryCodeFactory.create("NG", "QA"),
                CountryCodeFactory.create("QA", "ZA"),
                CountryCodeFactory.create("ZA", "KR"),
                CountryCodeFactory.create("KR", "CH"),
                CountryCodeFactory.create("CH", "TR"),
                CountryCodeFactory.create("TR", "UG"),
                CountryCodeFactory.create("UG", "GB"),
                // GB is United Kingdom
                CountryCodeFactory.create("GB", "UY"),
                new CountryCode("UY")
        });
    }

    public RegionResolver(SourceProvider provider) {
        this.provider = provider;
    }
}
