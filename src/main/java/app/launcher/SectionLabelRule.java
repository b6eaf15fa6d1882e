/*
 * Supplies search results for a query depending on the rule number given at construction. Rule 0
 * accepts only an empty query while the repository behind the provider is enabled, and then
 * streams results from a suspend lambda; other rules build three fixed listing items from the
 * label normalizer.
 */
package app.launcher;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * Search rule: rule 0 runs a suspend lambda for empty queries, any other rule lists the section label,
 * the normalized label and its word breaks for a query.
 */
public final class SectionLabelRule extends SearchRule {
    public final int rule;

    public final Object stateMap;
    public final Object sectionLabelProvider;

    public SectionLabelRule(int rule, Object stateMap, Object sectionLabelProvider) {
        this.rule = rule;

        this.stateMap = stateMap;

        this.sectionLabelProvider = sectionLabelProvider;
    }

    @Override
    public final boolean accepts(String str) {
        switch (this.rule) {
            case 0:
                // When this test fails, rule 0 falls through to the default branch and returns
                // false; other rules never accept.
                if (str.length() == 0 && ((AppListRepository) ((LauncherDefaults) sectionLabelProvider))
                        .isEnabled()) {
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final Flow createFlow(String str, String query) {
        switch (this.rule) {
            case 0:
                return new ListingSource(new LauncherSuspendLambda3(this, null, 8));
            default:
                ListingItemHost itemFactory = (ListingItemHost) sectionLabelProvider;

                // stateMap is expected to be a LabelNormalizer here; other rules do not use it
                // this way.
                LabelNormalizer normalizer = (LabelNormalizer) ((TextNormalizer) stateMap);

                ListingItem sectionItem = ListingItemHost.createItem(itemFactory, 0,
                        normalizer.sectionLabel(str), 0, 0, "section label", 0, 0, null, true, null, 0,
                        null, 7661);

                String normalize = normalizer.normalize(str, false);

                // A null normalization is shown as an empty item rather than left out.
                if (normalize == null) {
                    normalize = "";
                }

                // In the third item, char 23 marks word breaks in the split text and is replaced
                // by '|' so the breaks are visible.
                List items = CollectionFactory.listOf(new ListingItem[]{sectionItem, ListingItemHost.createItem(itemFactory, 0, normalize, 0, 0, "normalized label", 0, 0, null, true, null, 0, null, 7661), ListingItemHost.createItem(itemFactory, 0, normalizer.splitWords(str).text.replace((char) 23, '|'), 0, 0, "normalized; word breaks (\"|\")", 0, 0, null, true, null, 0, null, 7661)});

                return new ListingSource(3, items);
        }
    }
}
