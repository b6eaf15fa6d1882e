package app.launcher;

import android.content.Context;

import java.util.List;

/**
 * The credits page of the settings: the people of each role, listed under the role's title. The
 * names come from the config repository; itemIndex numbers the listed items among itemCounter's.
 */
public final class CreditsScreen {
    public final Context context;
    public final CreditsConfigRepository configRepository;
    public final Object themeConfig;
    public final FooterFactory footerFactory;
    public final Object footerListener;
    public int itemIndex;
    public ItemCounter itemCounter;

    public CreditsScreen(Context context, CreditsConfigRepository configRepository, ThemeConfig themeConfig, FooterFactory footerFactory, Object footerListener) {
        this.context = context;
        this.configRepository = configRepository;
        this.themeConfig = themeConfig;
        this.footerFactory = footerFactory;
        this.footerListener = footerListener;
    }

    /**
     * Adds the role's title and one line per name. An entry is "name;mark": the mark (an emoji)
     * is shown after the name.
     */
    public static void addSection(CreditsScreen screen, List items, int titleRes, List names) {
        items.add(new TitleItem(screen.context, titleRes, 0, null, null, 60));
        for (Object entry : names) {
            String line = String.valueOf(entry);
            int separator = line.indexOf(';');
            String text = separator < 0 ? line : line.substring(0, separator) + " " + line.substring(separator + 1);
            items.add(new TextRowItem(new TextSpec(0, text, screen.itemIndex++, 0, 0)));
        }
    }
}
