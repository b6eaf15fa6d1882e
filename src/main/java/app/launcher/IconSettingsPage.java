/*
 * Builds the app-icons settings sheet when invoked with a DialogScope. It sets the title, then
 * appends rows in a fixed order: a missing-icons edit row, the default-pack checkbox, Anycons
 * info, optional voting rows, Anycons packs, learn-more, installed packs, a divider, the late edit
 * row, the assistant and an optional size slider. Last, it attaches one callback. Every row action
 * shares the page, listener and editor captured at construction, and the constructor only stores
 * its arguments.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class IconSettingsPage implements Function1 {
    public final HostState iconEditor;
    public final CollectorScope adapter;
    public final IconPage page;
    public final FlagHolder listener;
    public final Collection packs;
    public final int missingIconCount;
    public final NameProvider currentPack;
    public final boolean showSizeOption;

    public IconSettingsPage(IconPage page, int missingIconCount, NameProvider currentPack, Collection packs, boolean showSizeOption, FlagHolder listener, HostState iconEditor, CollectorScope adapter) {
        this.page = page;
        this.missingIconCount = missingIconCount;
        this.currentPack = currentPack;
        this.packs = packs;
        this.showSizeOption = showSizeOption;
        this.listener = listener;
        this.iconEditor = iconEditor;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a DialogScope. Its items list is appended to directly for the info
        // and slider rows, bypassing DialogSheetUtils.
        DialogScope b = (DialogScope) o;
        ItemType sectionType = ItemType.SECTION;
        Context context = b.context;
        ArrayList items = b.items;
        b.setTitle(context.getText(R.string.app_icons), null);
        // Missing icons
        IconPage iconPage = this.page;
        boolean folderMode = ((FolderPresenter) iconPage.source).folderMode;
        int missingIconCount = this.missingIconCount;
        FlagHolder listener = this.listener;
        HostState iconEditor = this.iconEditor;
        // Exactly one edit-icons row is added. When icons are missing it goes here, with a plural
        // count summary and EditIconsAction mode 0. Otherwise it goes after the divider, with no
        // summary and mode 1. For example, a count of 3 picks the plural form for 3.
        if (missingIconCount > 0) {
            String quantityString = context.getResources().getQuantityString(R.plurals.replace_missing_icons, missingIconCount, Integer.valueOf(missingIconCount));
            DialogSheetUtils.addActionItem(b, sectionType, context.getText(R.string.edit_icons_individually), quantityString, iconPage.icons.getDrawable(R.drawable.ic_ip_act_edit), new EditIconsAction(listener, iconPage, iconEditor, 0), 464);
        }
        // Default pack
        {
            DefaultPackHolder empty = new DefaultPackHolder(null);
            CharSequence defaultText = context.getText(R.string.option_default);
            PackChooserAction defaultAction = new PackChooserAction(iconPage, null, 5);
            NameProvider currentPack = this.currentPack;
            // The default row is checked only when no pack is current, meaning system icons are in
            // use.
            boolean switched = (currentPack == null);
            // Ticking it applies the system icons (its check handler: IconPage.choose(null)).
            DialogSheetUtils.addCheckboxItem(b, empty, defaultText, null, defaultAction, new PackChooserAction(iconPage, null, 0), null, switched, false, null, null, 932);
        }
        // Anycons
        {
            CharSequence title = context.getText(R.string.anycons);
            CharSequence summary = context.getText(R.string.anycons_description_short);
            // items.size(), read before the add, serves as the new row's index.
            items.add(new InfoItem(title, summary, items.size()));
        }
        // Anycons voting
        {
            AnyconVotingRepository voting = (AnyconVotingRepository) iconPage.currentPack;
            // The voting row shows only while time remains, so a result of 0 or less hides it.
            if (voting.getRemainingMillis() > 0) {
                DialogSheetUtils.addActionItem(b, AnyconsVotingState.INSTANCE, context.getText(R.string.anycons_voting_title), context.getText(R.string.voting_tip_description), iconPage.icons.getDrawable(R.drawable.ic_ip_act_vote), new VoteAction(listener, iconPage, currentPack, 0), 464);
            }
            // Voting results
            Boolean showResults = voting.settings.getBoolean("anycon_voting_show_results");
            // A missing setting counts as false, so results stay hidden until the flag is stored
            // as true.
            boolean b2 = showResults != null ? showResults : false;
            if (b2) {
                DialogSheetUtils.addActionItem(b, VotingResultsObject.instance, context.getText(R.string.anycons_voting_title), context.getText(R.string.voting_results_subtitle), iconPage.icons.getDrawable(R.drawable.ic_ip_act_vote_sent), new SwitchActionRunner(listener, iconPage, 0), 464);
            }
        }
        // Anycons packs
        {
            ArrayList anyconPacks = new ArrayList();
            // Packs keep the iteration order of the collection, and each is cast to NameProvider
            // when its row is added.
            for (Object pack : this.packs) {
                if (pack instanceof NamedPack) {
                    anyconPacks.add(pack);
                }
            }
            for (Iterator iterator = anyconPacks.iterator(); iterator.hasNext(); ) {
                NameProvider pack = (NameProvider) iterator.next();
                IconPage.addIconPackItem(b, this.adapter, iconPage, pack);
            }
        }
        // Learn more
        DialogSheetUtils.addActionItem(b, LearnMoreState.INSTANCE, context.getText(R.string.anycons_explanation_dialog_title), context.getText(R.string.button_learn_more), iconPage.icons.getDrawable(R.drawable.ic_ip_act_help), new SwitchActionRunner(listener, iconPage, 1), 464);
        // Regular icon packs
        {
            ArrayList iconPacks = new ArrayList();
            for (Object pack : this.packs) {
                if (pack instanceof IconPackInfo) {
                    iconPacks.add(pack);
                }
            }
            // The installed-packs heading is added only when at least one IconPackInfo exists,
            // unlike the Anycons packs, which get no heading.
            if (!iconPacks.isEmpty()) {
                DialogSheetUtils.addTitledItem(b, context.getText(R.string.installed_icon_packs));
                for (Iterator iterator = iconPacks.iterator(); iterator.hasNext(); ) {
                    NameProvider pack = (NameProvider) iterator.next();
                    IconPage.addIconPackItem(b, this.adapter, iconPage, pack);
                }
            }
        }
        b.addDivider();
        // Edit individually
        if (missingIconCount <= 0) {
            DialogSheetUtils.addActionItem(b, sectionType, context.getText(R.string.edit_icons_individually), null, iconPage.icons.getDrawable(R.drawable.ic_ip_act_edit), new EditIconsAction(listener, iconPage, iconEditor, 1), 468);
        }
        // Icon assistant
        DialogSheetUtils.addOptionItem(b, IconAssistant.INSTANCE, context.getText(R.string.icon_assistant), null, iconPage.icons.getDrawable(R.drawable.ic_ip_act_pen_tool), new AssistantAction(2, iconPage, iconEditor), folderMode, 292);
        // Icon size
        if (this.showSizeOption) {
            // Falls back to 100 when the size has never been stored.
            int iconSizePercent = iconPage.prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
            CharSequence sizeTitle = context.getText(R.string.pref_icon_size);
            LauncherIconLambda sizeIcon = iconPage.icons.getDrawable(R.drawable.ic_ip_act_scale);
            IconSizeSliderAction sizeFunction = new IconSizeSliderAction(iconPage);
            // Clamps the slider's starting value to 70..150: a stored 200 shows as 150, 50 shows
            // as 70, and 100 stays 100. The stored preference itself is not rewritten here.
            items.add(new SliderItem(sizeTitle, sizeIcon, Math.min(150, Math.max(iconSizePercent, 70)), sizeFunction, items.size()));
        }
        // Callback + cancelable
        b.callback = new OptionAction(listener, iconPage, iconEditor, this.adapter);
        b.cancelable = true;
        // Returns the unit marker because Function1 must return a value.
        return UnitValue.INSTANCE;
    }
}
