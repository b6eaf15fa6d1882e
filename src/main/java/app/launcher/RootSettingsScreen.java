/*
 * Builds the top-level settings screen. The constructor creates five child screens once from
 * argument bundles, one of which is fetched from the Koin container. buildPreferenceScreen then
 * renders those children into a new nested group in a fixed order, with an optional usage-stats
 * entry and an offer entry placed between them. The finished screen is both added to the parent
 * group and returned, and every build reuses the same child objects.
 */
package app.launcher;

import b.ContextKeys;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.List;
import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;
public final class RootSettingsScreen extends SettingsNode implements KoinComponent {
    public final ExtraScreen extraScreen;
    public final FeatureGate featureGate;
    public final FeaturesScreen featuresScreen;
    public final HelpThemesScreen helpThemesScreen;
    public final List items;
    public final SettingsMode mode;
    public final ServiceScreen serviceScreen;
    public final HelpThemesScreen themesScreen;

    public RootSettingsScreen(SettingsHost host, SettingsMode mode, FeaturesScreenArgs featuresArgs, ExtraScreenArgs extraArgs, ServiceScreenArgs serviceArgs, ThemesScreenArgs themesArgs, FeatureGate featureGate) {
        // The fixed key identifies this node as the root screen.
        super(host, "KEY_SCREEN_ROOT");
        this.mode = mode;
        this.featureGate = featureGate;
        this.featuresScreen = new FeaturesScreen(featuresArgs.first, featuresArgs.second, featuresArgs.third,
                featuresArgs.fourth, featuresArgs.fifth, featuresArgs.sixth, featuresArgs.seventh, featuresArgs.eighth,
                featuresArgs.ninth, featuresArgs.tenth, featuresArgs.eleventh, featuresArgs.twelfth,
                featuresArgs.thirteenth, featuresArgs.fourteenth, featuresArgs.fifteenth, featuresArgs.sixteenth,
                featuresArgs.seventeenth, featuresArgs.eighteenth, featuresArgs.nineteenth, featuresArgs.twentieth);
        // The help arguments come from the Koin container rather than a parameter, so Koin must be
        // started before this constructor runs.
        HelpScreenArgs helpArgs = (HelpScreenArgs) ContextKeys.getKoinApplication().get(ClassRef.forClass(HelpScreenArgs.class), null, null);
        this.helpThemesScreen = new HelpThemesScreen(helpArgs.first, helpArgs.second, helpArgs.third);
        this.extraScreen = new ExtraScreen(extraArgs.first, extraArgs.second, extraArgs.third, extraArgs.fourth,
                extraArgs.fifth, extraArgs.sixth);
        this.serviceScreen = new ServiceScreen(serviceArgs.first, serviceArgs.second, serviceArgs.third,
                serviceArgs.fourth, serviceArgs.fifth, serviceArgs.sixth, serviceArgs.seventh);
        this.themesScreen = new HelpThemesScreen(themesArgs.first, themesArgs.second);
        // The list order is features, help, themes, extra, service, and getItems hands out this
        // same list on every call. It leaves out the usage-stats and offer entries, which exist
        // only inside buildPreferenceScreen.
        this.items = CollectionFactory.listOf((Object[]) new SettingsNode[]{this.featuresScreen, this.helpThemesScreen, this.themesScreen, this.extraScreen, this.serviceScreen});
    }

    @Override
    public final SettingsScreen createSettingsPage(SettingsActivity settingsActivity, OnboardingScreenContext onboardingScreenContext) {
        return new SettingsScreen(settingsActivity, onboardingScreenContext, 4);
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final Koin getKoin() {
        return ContextKeys.getKoinApplication();
    }

    @Override
    public final String getSubtitle() {
        // The root screen has no subtitle.
        return null;
    }

    @Override
    public final PreferenceScreen buildPreferenceScreen(SettingsActivity settingsActivity, PrefGroup prefGroup) {
        // The new group uses this node's key and is nested under the caller's group.
        PrefGroup group = new PrefGroup(prefGroup, key);
        String string = context.getString(R.string.pref_title);
        // Without a pro license, the title becomes the free-version name joined to the plain title
        // through the newline concatenation resource.
        if (!((CalendarSettings) settings).getLicense().isPro) {
            string = DimenCompat.concatResources(context, R.string.concatenation_newline, 0, R.string.free_version_name, string, null, 18);
        }
        group.title = string;
        // The title is still stored on the group, but the group is marked not to show it.
        group.showTitle = false;
        this.featuresScreen.buildPreferenceScreen(settingsActivity, group);
        this.helpThemesScreen.buildPreferenceScreen(settingsActivity, group);
        // The usage-stats entry appears only while the gate is enabled, and its title is formatted
        // with the year number read at build time.
        if (this.featureGate.isEnabled()) {
            int year = YearProvider.currentYear();
            PrefEntry usageStatsEntry = new PrefEntry("KEY_USAGE_STATS");
            usageStatsEntry.title = context.getString(R.string.pref_yearly_usage_stats, Integer.valueOf(year));
            usageStatsEntry.iconRes = R.drawable.ic_deprecated_rewind;
            usageStatsEntry.onClick = new ScreenClickAction(8, this);
            group.addEntry(usageStatsEntry);
        }
        PrefEntry proEntry = new PrefEntry("KEY_NIAGARA_PRO");
        // The offer is fetched again on every build, so the entry's title, summary and click
        // action follow the current offer. offerSource must be a RewardGiftHandler for the cast to
        // succeed.
        ProOffer offer = ((RewardGiftHandler) offerSource).getOffer(3, true);
        proEntry.title = offer.title;
        proEntry.summary = offer.summary;
        proEntry.iconRes = R.drawable.ic_ip_act_niagara_pro;
        proEntry.onClick = new ProOfferAction(offer);
        group.addEntry(proEntry);
        // The remaining children are added after the offer entry, in the order themes, extra,
        // service.
        this.themesScreen.buildPreferenceScreen(settingsActivity, group);
        this.extraScreen.buildPreferenceScreen(settingsActivity, group);
        this.serviceScreen.buildPreferenceScreen(settingsActivity, group);
        PreferenceScreen screen = group.build();
        // The same screen object that is attached to the parent group is returned to the caller.
        prefGroup.addScreen(screen);
        return screen;
    }
}
