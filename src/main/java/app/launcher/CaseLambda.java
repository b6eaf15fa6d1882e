/*
 * Bundles many small callbacks into one Function1: the constructor stores three captured values
 * and a case number, and invoke casts those values and its single argument to the types the
 * selected case expects. Most cases receive a DialogScope and fill it with a title, message,
 * items, buttons and close or cancel handlers. Others render a panel, report a weather error,
 * insert shortcut rows, style a theme preview or map a usage-stats entry to a list item. Cases
 * that build UI return the shared UnitValue; cases 15, 16 and 20 return a computed value or null;
 * cases 5 and 7 leave the switch and return Boolean.TRUE. Between calls the only shared state is
 * the final fields and the mutable objects they point to, such as the counter in case 20.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;
import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.categorization.CategoryDownload;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.FontOption;
import dralalio.launcher.text.FontSheet;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.weather.NoWeatherDataException;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;
import kotlin.jvm.internal.Ref;
import kotlin.time.DurationUnit;

/**
 * One action class shared by several call sites; {@link #caseId} selects which body runs
 * and the three captured arguments are interpreted accordingly.
 */
public final class CaseLambda implements Function1 {
    /**
     * Selects the body invoke runs: values 0 to 21 pick a numbered case, and any other value,
     * including a negative one, falls to the default branch that builds the widget-restore failure
     * dialog.
     */
    public final int caseId;
    /**
     * The three captured values have no fixed type; each case casts them directly, so a caseId
     * that does not match what was captured fails with ClassCastException when invoke runs, not
     * when the object is built.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * The case number comes last, after the three captured values, and the value order must match
     * the casts in the case that number selects.
     */
    public CaseLambda(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * The parameter obj is likewise case-specific: a DialogScope for the dialog cases, a
     * PanelRenderer for 0 and 2, a ShortcutDao for 15 and 16, a ThemeItemSwatch for 18 and a
     * Map.Entry for 20; cases 3, 5, 7 and 13 ignore it.
     */
    @Override
    public final Object invoke(Object obj) {
        // Stays null unless case 16 or case 20 assigns it, which is how those two cases report
        // that no row was inserted or that the entry should be skipped.
        Object result = null;
        // Returned by every case that only builds or updates UI, so callers get the same singleton
        // instead of a new object each time.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.caseId) {
            case 0: {
                ListState listState = (ListState) this.arg0;
                SizeState sizeState = (SizeState) this.arg1;
                // Draws the panel from the list state's view, using the size state's gravity and
                // the captured Rect; case 2 makes the same call with a panel state's view and 24
                // in place of 16.
                PanelRenderer.render((PanelRenderer) obj, listState.view, sizeState.gravity, (Rect) this.arg2, 16);
                return unitValue;
            }
            case 1: {
                ItemsLoader loader = (ItemsLoader) this.arg0;
                List appList = (List) this.arg1;
                ShortcutIconResolver iconResolver = (ShortcutIconResolver) this.arg2;
                // From here on the sheet is filled in order: the title and flags, a subtitle, a
                // loader-bound icon row, three count rows, then the user's own votes when there
                // are any, then the buttons.
                DialogScope buttonSheetBuilder = (DialogScope) obj;
                Context sheetContext = buttonSheetBuilder.context;
                buttonSheetBuilder.setTitle(sheetContext.getText(R.string.anycons_voting_title), null);
                buttonSheetBuilder.selectedIndex = R.drawable.ic_ip_act_vote_sent;
                buttonSheetBuilder.showPrimary = true;
                buttonSheetBuilder.dismissed = true;
                DialogSheetUtils.addMessageItem(buttonSheetBuilder, sheetContext.getText(R.string.voting_results_subtitle), false, 14);
                ThemeIconCoroutine iconAction = new ThemeIconCoroutine(loader, iconResolver, null);
                // Ties the icon coroutine to the sheet through the loader's own scope, so the icon
                // work runs under the loader's lifetime rather than the sheet's.
                CoroutineBuilders.bindLoader(buttonSheetBuilder, new LoadCallback2(iconAction), loader.scope);
                // The three counts are fixed literals formatted with the default locale's
                // grouping, so 52638 is shown as 52,638 in an English locale and as 52.638 in a
                // German one.
                Format format = NumberFormat.getNumberInstance(Locale.getDefault());
                DialogSheetUtils.addSelectableItem(buttonSheetBuilder, new Object(), format.format(52638), sheetContext.getText(R.string.voting_results_total_votes), new VoteCountAction(loader, iconResolver, null, 0), null, false, 880);
                DialogSheetUtils.addSelectableItem(buttonSheetBuilder, new Object(), format.format(12383), sheetContext.getText(R.string.voting_results_participants), new VoteCountAction(loader, iconResolver, null, 1), null, false, 880);
                DialogSheetUtils.addSelectableItem(buttonSheetBuilder, new Object(), format.format(101), sheetContext.getText(R.string.voting_results_added_icons), new VoteCountAction(loader, iconResolver, null, 2), null, false, 880);
                // The per-user section appears only when the vote list is non-empty; otherwise the
                // sheet goes straight from the count rows to the buttons.
                if (!appList.isEmpty()) {
                    // Split the user's votes into apps that already got an icon and apps that did not.
                    ArrayList partition = new ArrayList<>();
                    // Holds the records whose alias has no icon yet; their labels are joined into
                    // one sentence further down instead of getting a row each.
                    ArrayList partition2 = new ArrayList<>();
                    Iterator it = appList.iterator();
                    while (it.hasNext()) {
                        AppVoteRecord record = (AppVoteRecord) it.next();
                        // A record counts as having an icon when its alias is a key in
                        // IconMaps.iconResByAlias.
                        if (IconMaps.iconResByAlias.containsKey(record.alias)) {
                            partition.add(record);
                        } else {
                            partition2.add(record);
                        }
                    }
                    DialogSheetUtils.addMessageItem(buttonSheetBuilder, sheetContext.getText(R.string.voting_results_user_votes_added_icons), false, 14);
                    Iterator it2 = partition.iterator();
                    while (it2.hasNext()) {
                        AppVoteRecord record = (AppVoteRecord) it2.next();
                        // Each vote that already has an icon gets its own selectable row, labelled
                        // with the record's label and carrying an action built from the loader,
                        // the resolver and that record.
                        DialogSheetUtils.addSelectableItem(buttonSheetBuilder, new Object(), record.label, null, new DelayedAction(loader, iconResolver, record, null, 9), null, false, 884);
                    }
                    // Joins the records without icons using the localized comma separator, with
                    // RewardHandler(19) turning each record into its text; an empty partition
                    // yields an empty string, so the sentence below still appears with nothing
                    // filled in.
                    String joined = CollectionUtils.joinToString(partition2, sheetContext.getText(R.string.concatenation_comma_standalone), null, null, new RewardHandler(19), 30);
                    // Arrays.copyOf only wraps the joined text as the single vararg for
                    // String.format.
                    DialogSheetUtils.addMessageItem(buttonSheetBuilder, String.format(sheetContext.getString(R.string.voting_results_user_votes_not_added_icons), Arrays.copyOf(new Object[]{joined}, 1)), false, 14);
                }
                DialogSheetUtils.setTitleAndAction(buttonSheetBuilder, sheetContext.getText(R.string.button_great), null, 6);
                // The negative button opens a help article instead of dismissing the sheet.
                buttonSheetBuilder.addNegativeButton(sheetContext.getText(R.string.button_learn_more), new HelpArticleAction(3, 0, null));
                return unitValue;
            }
            case 2: {
                PanelState panelState = (PanelState) this.arg0;
                SizeState sizeState = (SizeState) this.arg1;
                PanelRenderer.render((PanelRenderer) obj, panelState.view, sizeState.gravity, (Rect) this.arg2, 24);
                return unitValue;
            }
            case 3: {
                ErrorState errorState = (ErrorState) this.arg0;
                NoWeatherDataException noWeatherDataException = (NoWeatherDataException) this.arg1;
                String message = (String) this.arg2;
                ((ErrorHandler) errorState.handler).reportError(message, noWeatherDataException);
                return unitValue;
            }
            case 4: {
                FeatureDialogSpec dialogSpec = (FeatureDialogSpec) this.arg0;
                Function1 learnMoreCallback = (Function1) this.arg1;
                Function1 dismissCallback = (Function1) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                int titleRes = dialogSpec.titleRes;
                Context context = dialog.context;
                // Title and message come from resource ids stored in the spec, so one case serves
                // every feature dialog that supplies a FeatureDialogSpec.
                dialog.setTitle(context.getText(titleRes));
                DialogSheetUtils.setMessage(dialog, context.getText(dialogSpec.messageRes), 6);
                int position = dialogSpec.position;
                boolean animated = dialogSpec.animated;
                boolean enabled = dialogSpec.enabled;
                Function1 target = dialogSpec.target;
                // The animated content view is driven by four spec values: animated, enabled,
                // target and position; the mapper is built with position last.
                dialog.setContent(R.layout.dialog_content_animation, new AnimatedValueMapper(animated, enabled, target, position));
                // Learn more routes through the spec and the first callback, while dismiss uses
                // the second callback, so callers can tell the two outcomes apart.
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.button_learn_more), null, false, false, new LearnMoreAction(dialogSpec, learnMoreCallback, null, 2), 30);
                DialogSheetUtils.addButton(dialog, context.getText(R.string.button_dismiss), new SettingsLambda(dismissCallback, dialogSpec, null, 1), 2);
                return unitValue;
            }
            case 5: {
                ThemeManager themeManager = (ThemeManager) this.arg0;
                SizeKey key = (SizeKey) this.arg1;
                Collection appliedSlots = (Collection) this.arg2;
                // Launches the theme task on the theme preferences scope and breaks instead of
                // returning, so this case returns Boolean.TRUE, not the unit value.
                CoroutineBuilders.launch(themeManager.themePreferences, null, 0, new ThemeTask(themeManager, key, appliedSlots, null, 13), 3);
                break;
            }
            case 6: {
                final CharSequence message = (CharSequence) this.arg0;
                PendingDrawable pendingDrawable = (PendingDrawable) this.arg1;
                CategoryDownload item = (CategoryDownload) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                dialog.setTitle(dialog.context.getText(R.string.downloading_anycon_categories_title));
                DialogSheetUtils.setMessage(dialog, message, 6);
                // The spacer follows the message, and then the dialog is shown before cancelable
                // is set to false.
                DialogSheetUtils.addSpacer(dialog);
                dialog.show();
                // Turning cancel off keeps the user from dismissing the download dialog by hand;
                // closing it then runs the category action with the pending drawable and the
                // download item.
                dialog.cancelable = false;
                dialog.setOnClose(new dralalio.launcher.categorization.CategoryAction(pendingDrawable, item, null));
                return unitValue;
            }
            case 7: {
                FontSheet fontSheet = (FontSheet) this.arg0;
                String fontName = (String) this.arg1;
                File file = (File) this.arg2;
                // Hands the font name and file to a continuation on the font sheet's task scope
                // and, like case 5, breaks so the caller receives Boolean.TRUE.
                TaskRunner.run(fontSheet.taskScope, new DialogContinuation(26, fontName, file));
                break;
            }
            case 8: {
                FontSheet fontSheet = (FontSheet) this.arg0;
                List fontFiles = (List) this.arg1;
                ColorModeState colorModeState = (ColorModeState) this.arg2;
                DialogScope buttonSheetBuilder = (DialogScope) obj;
                buttonSheetBuilder.setTitle(buttonSheetBuilder.context.getText(R.string.pref_font), null);
                // The tag lets other code find this sheet as the font chooser.
                buttonSheetBuilder.tag = "FONT_CHOOSER";
                Context sheetContext = buttonSheetBuilder.context;
                DialogSheetUtils.addTextItem(buttonSheetBuilder, sheetContext.getText(R.string.dialog_font_header_built_in_fonts));
                // The built-in section adds three fixed options with numbered sections 2, 3 and 0,
                // each previewed in its own typeface; only the second is passed true, and the
                // system font row has no description.
                FontSection workSansSection = new FontSection(2);
                CharSequence charSequence = sheetContext.getText(R.string.font_name_default_v2);
                String workSansDescription = sheetContext.getString(R.string.concatenation_colon, sheetContext.getString(R.string.font_primary_font), sheetContext.getString(R.string.font_work_sans_name));
                Context resourcesContext = fontSheet.resources.context;
                // The Work Sans and Josefin Sans typefaces are loaded through the resources
                // context held by the font sheet, not through the sheet's own context.
                Typeface workSans = FontLoader.loadFont(resourcesContext, R.font.work_sans_medium);
                FontSheet.addFontOption(fontSheet, buttonSheetBuilder, workSansSection, charSequence, workSansDescription, new TextStyle2(workSans), null, false, 104);
                FontSection josefinSection = new FontSection(3);
                CharSequence charSequence2 = sheetContext.getText(R.string.font_family_niagara_pro);
                String josefinDescription = sheetContext.getString(R.string.concatenation_colon, sheetContext.getString(R.string.font_primary_font), sheetContext.getString(R.string.font_josefin_sans_name));
                Typeface josefinSans = FontLoader.loadFont(resourcesContext, R.font.josefin_sans);
                FontSheet.addFontOption(fontSheet, buttonSheetBuilder, josefinSection, charSequence2, josefinDescription, new TextStyle2(josefinSans), null, true, 40);
                FontSection systemSection = new FontSection(0);
                CharSequence systemName = sheetContext.getText(R.string.font_name_system);
                FontSheet.addFontOption(fontSheet, buttonSheetBuilder, systemSection, systemName, null, new TextStyle2(Typeface.DEFAULT), null, false, 108);
                FontManager fontManager = (FontManager) fontSheet.fontManager;
                SharedPreferences preferences = fontManager.preferences;
                RemoteFontChoice remoteFontChoice;
                // A remote font row is added only when the stored font type is 4; in that mode the
                // stored remote font id must exist, or the sheet fails with IllegalStateException
                // instead of showing a list.
                if (fontManager.getFontType() == 4) {
                    String remoteFontId = preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null);
                    if (remoteFontId == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // An id that fromId cannot resolve gives null here, and the remote row is then
                    // left out without an error.
                    RemoteFont font = (RemoteFont) KotlinCompat.getOrNull(RemoteFont.Companion.fromId(remoteFontId));
                    if (font != null) {
                        TextStyle2 style = FontRef.asTextStyle(fontManager.currentFontSet, 1);
                        remoteFontChoice = new RemoteFontChoice(font, style);
                    } else {
                        remoteFontChoice = null;
                    }
                } else {
                    remoteFontChoice = null;
                }
                if (remoteFontChoice != null) {
                    FontSheet.addFontOption(fontSheet, buttonSheetBuilder, remoteFontChoice, fontManager.getRemoteFontLabel(), null, remoteFontChoice.style, null, false, 44);
                }
                CharSequence charSequence3 = sheetContext.getText(R.string.button_see_all);
                TrailingIcon expandIcon = new TrailingIcon(R.drawable.ic_ip_act_expand_more, null);
                // The first See all button sits directly after the built-in options, before the
                // header of the user's own fonts.
                DialogSheetUtils.addNeutralButton(buttonSheetBuilder, NeutralFontChoice.INSTANCE, charSequence3, expandIcon);
                DialogSheetUtils.addTextItem(buttonSheetBuilder, sheetContext.getText(R.string.dialog_font_header_your_fonts));
                // The custom file counts as selected only when the font type is 1 and one file in
                // the list has exactly the stored name; the first match ends the search.
                String customFontFileName = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
                File file = null;
                if (fontManager.getFontType() == 1) {
                    for (Object candidate : fontFiles) {
                        if (Intrinsics.areEqual(((File) candidate).getName(), customFontFileName)) {
                            file = (File) candidate;
                            break;
                        }
                    }
                }
                if (file != null) {
                    // When a selected custom file exists, the header for it is added before the
                    // remaining files are listed.
                    fontSheet.addCustomFontHeader(buttonSheetBuilder);
                }
                if (file != null) {
                    // The selected file is removed and the rest sorted with EntryComparator(15);
                    // when no file is selected, the list keeps the order it came in and is not
                    // sorted.
                    ArrayList otherFiles = new ArrayList<>();
                    for (Object candidate : fontFiles) {
                        if (!Intrinsics.areEqual((File) candidate, file)) {
                            otherFiles.add(candidate);
                        }
                    }
                    fontFiles = CollectionUtils.sortedWith(otherFiles, new EntryComparator(15));
                }
                if (!fontFiles.isEmpty()) {
                    // At most two custom fonts are listed, one fewer when the selected one is already shown.
                    int count = 2 - (file != null ? 1 : 0);
                    Iterator it = CollectionUtils.take(count, fontFiles).iterator();
                    while (it.hasNext()) {
                        fontSheet.addFontFileItem(buttonSheetBuilder, (File) it.next());
                    }
                    if (fontFiles.size() > count) {
                        CharSequence text = sheetContext.getText(R.string.button_see_all);
                        TrailingIcon expandIcon2 = new TrailingIcon(R.drawable.ic_ip_act_expand_more, null);
                        DialogSheetUtils.addNeutralButton(buttonSheetBuilder, SeeAllFontChoice.INSTANCE, text, expandIcon2);
                    }
                }
                CharSequence addFontText = sheetContext.getText(R.string.dialog_font_add_font);
                LauncherIconLambda addIcon = buttonSheetBuilder.createButton(R.drawable.ic_ip_act_add);
                // The add-font row always appears, even when the user has no font files, and a
                // divider separates it from the scaling and color rows that follow.
                DialogSheetUtils.addActionItem(buttonSheetBuilder, AddFontIcon.INSTANCE, addFontText, null, addIcon, null, 500);
                buttonSheetBuilder.addDivider();
                CharSequence title = sheetContext.getText(R.string.dialog_font_scaling_title);
                float mainFontScale = fontManager.getMainFontScale();
                // Pick the scale option closest to the current font scale.
                Iterator options = FontOption.ALL.iterator();
                // An empty option list throws NoSuchElementException, so FontOption.ALL must hold
                // at least one option.
                if (!options.hasNext()) {
                    throw new NoSuchElementException();
                }
                Object fontOption = options.next();
                if (options.hasNext()) {
                    float distance = Math.abs(((FontOption) fontOption).scale - mainFontScale);
                    do {
                        Object candidate = options.next();
                        float candidateDistance = Math.abs(((FontOption) candidate).scale - mainFontScale);
                        // The comparison is strict, so on an exact tie the earlier option stays;
                        // with scales 1.0 and 1.5 and a current scale of 1.25, both distances are
                        // 0.25 and 1.0 is kept.
                        if (Float.compare(distance, candidateDistance) > 0) {
                            fontOption = candidate;
                            distance = candidateDistance;
                        }
                    } while (options.hasNext());
                }
                CharSequence subtitle = sheetContext.getText(((FontOption) fontOption).labelRes);
                LauncherIconLambda scaleIcon = buttonSheetBuilder.createButton(R.drawable.ic_ip_act_scale);
                DialogSheetUtils.addActionItem(buttonSheetBuilder, ScaleIcon.INSTANCE, title, subtitle, scaleIcon, null, 496);
                CharSequence title2 = sheetContext.getText(R.string.pref_on_wallpaper_color_mode);
                // The color mode is read from the state's current value; mode 0 gets a subtitle
                // with the mode label and the dark or light text color label joined by a middot,
                // depending on the theme manager, while any other mode shows just its label.
                int intValue = ((Number) colorModeState.colorMode.getValue()).intValue();
                NotificationRepository notificationRepository = (NotificationRepository) fontSheet.notifications;
                Context context2 = notificationRepository.context;
                CharSequence labelFor = notificationRepository.labelFor(intValue);
                CharSequence colorModeSubtitle = intValue == 0
                        ? context2.getString(R.string.concatenation_middot, labelFor, context2.getString(((WallpaperThemeManager) notificationRepository.themeManager).isDarkTheme() ? R.string.text_color_dark : R.string.text_color_light))
                        : labelFor;
                LauncherIconLambda paintingIcon = buttonSheetBuilder.createButton(R.drawable.ic_ip_cat_painting);
                DialogSheetUtils.addActionItem(buttonSheetBuilder, ColorModeIcon.INSTANCE, title2, colorModeSubtitle, paintingIcon, null, 496);
                FontChoice fontChoice;
                // The preselected choice prefers the remote font, then SystemFontChoice when a
                // custom file matched, and otherwise a section built from the stored font type.
                if (remoteFontChoice != null) {
                    fontChoice = remoteFontChoice;
                } else if (file != null) {
                    fontChoice = SystemFontChoice.INSTANCE;
                } else {
                    fontChoice = new FontSection(fontManager.getFontType());
                }
                // Marks the buttons that match the chosen font, and the handler then gets every
                // value computed above, so clicks can compare against the same file, list and
                // remote choice the sheet showed.
                buttonSheetBuilder.replaceMatchingButtons(fontChoice);
                buttonSheetBuilder.callback = new FontChoiceHandler(fontSheet, fontChoice, file, fontFiles, colorModeState, remoteFontChoice);
                buttonSheetBuilder.cancelable = true;
                return unitValue;
            }
            case 9: {
                SignInRequest signInRequest = (SignInRequest) this.arg0;
                String email = (String) this.arg1;
                String token = (String) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                dialog.tag = "SIGN_IN";
                dialog.setTitle(dialog.context.getText(R.string.loading));
                // The email and token go to an async action running inside the dialog, and the
                // dialog shows only a loading title until that work replaces it.
                dialog.runAsync(new DelayedAction(signInRequest, email, token, null, 10));
                dialog.show();
                return unitValue;
            }
            case 10: {
                Link link = (Link) this.arg0;
                String purchaseToken = (String) this.arg1;
                SignInRequest signInRequest = (SignInRequest) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getString(R.string.account_signed_in_as, link.email));
                SpannableStringBuilder append = new SpannableStringBuilder();
                append.append(context.getText(R.string.account_link_purchase_explanation));
                // The manage link is appended only when a purchase token exists; the space keeps
                // it apart from the explanation, and the LinkSpan sends clicks through a
                // dispatcher built from the dialog and the token.
                if (purchaseToken != null) {
                    append.append(' ');
                    ActionDispatcher2 dispatcher = new ActionDispatcher2(7, dialog, purchaseToken);
                    LinkSpan manageSpan = new LinkSpan(dispatcher);
                    append.append(context.getText(R.string.purchase_manage), manageSpan, 0);
                }
                DialogSheetUtils.setMessage(dialog, append, 4);
                // The okay button has no action of its own, while sign out runs an action built
                // from the sign-in request.
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                DialogSheetUtils.addButton(dialog, context.getText(R.string.account_sign_out), new SignOutAction(signInRequest, null, 1), 2);
                return unitValue;
            }
            case 11: {
                PermissionInfo permissionInfo = (PermissionInfo) this.arg0;
                PermissionRequester requester = (PermissionRequester) this.arg1;
                String permission = (String) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.dialog_permission_required_title));
                Drawable icon = permissionInfo.icon;
                CharSequence label = permissionInfo.label;
                // The preview and the step-by-step message appear only when the permission has an
                // icon; without one the dialog has just the title and the change-settings button.
                if (icon != null) {
                    ShortcutPreview iconLoader = new ShortcutPreview(icon, requester, null, 4);
                    dialog.setContent(R.layout.dialog_content_shortcut_preview, new LauncherAction(iconLoader, label));
                    Spanned formatSpanned = ColorCompat.formatString(context, R.string.three_steps_tutorial, context.getText(R.string.button_change_settings), context.getText(R.string.permissions), label);
                    SpannableStringBuilder boldifyLinks = new SpannableStringBuilder();
                    boldifyLinks.append(requester.getRationale(permission));
                    // Links in the requester's rationale are emphasized before the tutorial text
                    // is appended, so only the rationale part is restyled.
                    SpanHelpers.boldifyLinks(boldifyLinks);
                    boldifyLinks.append(ColorCompat.formatString(context, R.string.allow_permission_tutorial_text, formatSpanned));
                    DialogSheetUtils.setMessage(dialog, boldifyLinks, 6);
                }
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.button_change_settings), null, false, false, null, 62);
                // Clears any close handler, so closing this dialog triggers no follow-up action.
                dialog.setOnClose(null);
                return unitValue;
            }
            case 12: {
                CharSequence title = (CharSequence) this.arg0;
                CharSequence message = (CharSequence) this.arg1;
                PermissionUsageActivity permissionUsageActivity = (PermissionUsageActivity) this.arg2;
                DialogScope showDialog = (DialogScope) obj;
                Context context = showDialog.context;
                // The feature name is inserted into the title's format string, and a shield icon
                // heads the message.
                showDialog.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, title));
                DialogSheetUtils.setHeaderIcon(showDialog, R.drawable.ic_ip_act_shield, 6);
                DialogSheetUtils.setMessage(showDialog, message, 4);
                DialogSheetUtils.addPrimaryButton(showDialog, context.getText(R.string.button_okay), null, false, false, new DialogOptions(3, 5, null), 30);
                // Canceling the dialog goes through a function built on the permission usage
                // activity instead of just closing it.
                showDialog.setOnCancel(new SwitchedFunction(26, permissionUsageActivity));
                return unitValue;
            }
            case 13: {
                ItemListener itemListener = (ItemListener) this.arg0;
                ItemInfo itemInfo = (ItemInfo) this.arg1;
                ItemEvent itemEvent = (ItemEvent) this.arg2;
                // A null listener makes this case a no-op that still returns the unit value;
                // otherwise the listener gets the item info together with the item carried by the
                // event.
                if (itemListener != null) {
                    itemListener.onItemSelected(itemInfo, itemEvent.item);
                }
                return unitValue;
            }
            case 14: {
                InviteManager inviteManager = (InviteManager) this.arg0;
                Link link = (Link) this.arg1;
                RewardSummary rewardSummary = (RewardSummary) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                dialog.setTitle(dialog.context.getText(R.string.invite_gift_dialog_confirm));
                // The confirm title is set and the gift work runs async with the invite manager,
                // link and reward summary; unlike case 9 this case never calls show.
                dialog.runAsync(new DelayedAction(inviteManager, link, rewardSummary, null, 12));
                return unitValue;
            }
            case 15: {
                ShortcutImporter importer = (ShortcutImporter) this.arg0;
                SesameShortcut shortcut = (SesameShortcut) this.arg1;
                ShortcutAction action = (ShortcutAction) this.arg2;
                ShortcutDao dao = (ShortcutDao) obj;
                // A new factory is taken from the provider on each call, and a database failure is
                // rethrown as ShortcutCreationException, so the caller must handle that error
                // instead of receiving null.
                ShortcutFactory factory = importer.factoryProvider.get();
                try {
                    return dao.insert(ShortcutFactory.fromSesame(factory, shortcut, action));
                } catch (SQLException e) {
                    throw new ShortcutCreationException(null, e, 1);
                }
            }
            case 16: {
                ShortcutImporter importer = (ShortcutImporter) this.arg0;
                String title = (String) this.arg1;
                Uri uri = (Uri) this.arg2;
                ShortcutDao dao = (ShortcutDao) obj;
                ShortcutFactory factory = importer.factoryProvider.get();
                LinkIconProvider iconProvider = factory.iconProvider;
                Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
                // Only the first activity that resolves a VIEW intent for the URI is used; when
                // none does, the handler package is stored as an empty string instead of null.
                ResolveInfo info = (ResolveInfo) CollectionUtils.firstOrNull(PackageQueries.queryActivities(factory.context.getPackageManager(), intent, 2));
                ActivityInfo activityInfo;
                if (info != null) {
                    activityInfo = info.activityInfo;
                } else {
                    activityInfo = null;
                }
                String uriString = uri.toString();
                String packageName;
                if (activityInfo != null) {
                    packageName = activityInfo.packageName;
                } else {
                    packageName = null;
                }
                String handlerPackage = packageName == null ? "" : packageName;
                long serialNumber = ((UserProfile) factory.profile).serialNumber;
                DefaultLinkIconProvider defaultProvider = (DefaultLinkIconProvider) iconProvider;
                // The link icon and its key both come from the title, so two links with the same
                // title get the same icon.
                LinkIcon linkIcon = defaultProvider.iconFor(title);
                String iconKey = defaultProvider.iconKeyFor(title);
                long currentTimeMillis = System.currentTimeMillis();
                // The entity is stamped with the current time and the user profile's serial
                // number; the other fixed arguments are passed as given.
                ShortcutEntity entity = new ShortcutEntity(handlerPackage, "", serialNumber, uriString, "", "", title, linkIcon, iconKey, 2,
                        null, currentTimeMillis, 4, 0, 0, null, null, 0, 3805440);
                try {
                    // Unlike case 15, a database failure here is reported and swallowed, so the
                    // caller receives null and must treat that as no shortcut created.
                    result = dao.insert(entity);
                } catch (SQLException e) {
                    ErrorReporter.report(e);
                }
                return result;
            }
            case 17: {
                TermsMigrator termsMigrator = (TermsMigrator) this.arg0;
                TermsVersion termsVersion = (TermsVersion) this.arg1;
                String valuesLink = (String) this.arg2;
                DialogScope buttonSheetBuilder = (DialogScope) obj;
                // The sheet is set up with dismissed true, no negative button, the file drawable
                // as the selected index and the primary action shown.
                buttonSheetBuilder.dismissed = true;
                buttonSheetBuilder.showNegative = false;
                final ContextThemeWrapper contextThemeWrapper = buttonSheetBuilder.context;
                buttonSheetBuilder.setTitle(contextThemeWrapper.getText(R.string.accept_new_terms_dialog_values_hint_title), null);
                buttonSheetBuilder.selectedIndex = R.drawable.ic_ip_act_file;
                buttonSheetBuilder.showPrimary = true;
                DateTimeFormatter dateTimeFormatter = termsMigrator.dateFormatter;
                SettingsStore settingsStore = termsMigrator.localStore;
                // The shown day starts at the version's default epoch day and is replaced only
                // when the version names a stored key and the settings store has a value for it.
                long epochDay = termsVersion.defaultEpochDay;
                String storedKey = termsVersion.storedValue;
                if (storedKey != null) {
                    Long storedDay = settingsStore.getLong(storedKey);
                    if (storedDay != null) {
                        epochDay = storedDay;
                    }
                }
                DialogSheetUtils.addMessageItem(buttonSheetBuilder, contextThemeWrapper.getString(R.string.accept_new_terms_dialog_message_v2, dateTimeFormatter.format(LocalDate.ofEpochDay(epochDay))), false, 14);
                // With a values link the row gets learn-more text and opens the link; without one
                // the row shows plain description text and has no action.
                if (valuesLink != null) {
                    DialogSheetUtils.addSelectableItem(buttonSheetBuilder, new Object(),
                            contextThemeWrapper.getText(R.string.accept_new_terms_dialog_values_hint_title_v2),
                            DialogSheetUtils.buildLearnMoreText(buttonSheetBuilder, contextThemeWrapper.getText(R.string.accept_new_terms_dialog_values_hint_description_v3), null, 6),
                            buttonSheetBuilder.createButton(R.drawable.ic_ip_act_shield),
                            new ViewActionHandler(valuesLink, 1), false, 976);
                } else {
                    DialogSheetUtils.addSelectableItem(buttonSheetBuilder, new Object(),
                            contextThemeWrapper.getText(R.string.accept_new_terms_dialog_values_hint_title_v2),
                            contextThemeWrapper.getText(R.string.accept_new_terms_dialog_values_hint_description_v3),
                            buttonSheetBuilder.createButton(R.drawable.ic_ip_act_shield), null, false, 880);
                }
                // One serializer factory is shared by both link actions, which differ only in
                // their final index, 0 for the privacy policy and 1 for the terms.
                SerializerFactory2 serializerFactory = new SerializerFactory2(10);
                TermsLinkAction privacyAction = new TermsLinkAction(contextThemeWrapper, termsVersion, serializerFactory, 0);
                LinkSpan privacySpan = new LinkSpan(privacyAction);
                TermsLinkAction termsAction = new TermsLinkAction(contextThemeWrapper, termsVersion, serializerFactory, 1);
                LinkSpan termsSpan = new LinkSpan(termsAction);
                String privacyPolicy = contextThemeWrapper.getString(R.string.terms_privacy_policy);
                String termsOfService = contextThemeWrapper.getString(R.string.terms_terms_of_service);
                String string3 = contextThemeWrapper.getString(R.string.accept_new_terms_by_continuing_message, privacyPolicy, termsOfService);
                // Each span covers its name from the index where it is found to that index plus
                // the name's length, so the formatted message must contain both names for the
                // ranges to be valid.
                int termsIndex = StringSearch.indexOf(string3, termsOfService, 0, false, 6);
                int privacyIndex = StringSearch.indexOf(string3, privacyPolicy, 0, false, 6);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string3);
                spannableStringBuilder.setSpan(privacySpan, privacyIndex, privacyPolicy.length() + privacyIndex, 17);
                spannableStringBuilder.setSpan(termsSpan, termsIndex, termsOfService.length() + termsIndex, 17);
                DialogSheetUtils.addMessageItem(buttonSheetBuilder, spannableStringBuilder, false, 10);
                DialogSheetUtils.setTitleAndAction(buttonSheetBuilder, contextThemeWrapper.getText(R.string.button_continue), null, 6);
                return unitValue;
            }
            case 18: {
                ThemePreviewItem themePreviewItem = (ThemePreviewItem) this.arg0;
                ThemeClickListener themeClickListener = (ThemeClickListener) this.arg1;
                ThemePreviewViewHolder viewHolder = (ThemePreviewViewHolder) this.arg2;
                // The swatch gets the preview item's background color, the click listener and a
                // tint that contrasts with the item's mode.
                ThemeItemSwatch customState = (ThemeItemSwatch) obj;
                ColorDrawable swatch = themePreviewItem.background;
                PreviewDrawable wrap = DrawableHelper.wrap(swatch);
                customState.background = new EditorActionFunction(4, wrap);
                customState.listener = themeClickListener;
                int ordinal = themePreviewItem.settings.mode.ordinal();
                int colorAttr;
                // Mode ordinal 0 selects neutral2_0800 and ordinal 1 selects neutral2_0050; any
                // other ordinal throws NoWhenBranchMatchedException, so a new mode value needs its
                // own branch here.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    colorAttr = R.attr.neutral2_0050;
                } else {
                    colorAttr = R.attr.neutral2_0800;
                }
                // The attribute is resolved against the view holder's root view context, so the
                // tint follows that view's theme.
                int color = ThemeColors.resolveColor(viewHolder.rootView.getContext(), colorAttr, null, 6);
                PreviewDrawable wrap2 = DrawableHelper.wrap(new ColorDrawable(color));
                customState.tint = new EditorActionFunction(4, wrap2);
                return unitValue;
            }
            case 19: {
                ThemesActivity activity = (ThemesActivity) this.arg0;
                String iconPackName = (String) this.arg1;
                IconPackRef iconPack = (IconPackRef) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.theme_missing_icon_pack_dialog_title));
                // The missing icon pack's name is formatted into the message through the activity,
                // and the get button runs an action built from the activity and the pack
                // reference.
                DialogSheetUtils.setMessage(dialog,
                        ColorCompat.formatString(activity, R.string.theme_missing_icon_pack_dialog_message, new FormatArg(3, iconPackName)), 6);
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.theme_missing_icon_pack_dialog_button_get), null, false, false,
                        new LearnMoreAction(activity, iconPack, null, 5), 30);
                DialogSheetUtils.addButton(dialog, context.getText(R.string.button_close), null, 6);
                return unitValue;
            }
            case 20: {
                UsageStatsMapper mapper = (UsageStatsMapper) this.arg0;
                Set excludedApps = (Set) this.arg1;
                Ref.IntRef counter = (Ref.IntRef) this.arg2;
                Map.Entry entry = (Map.Entry) obj;
                ComponentKey key = (ComponentKey) entry.getKey();
                UsageRecord record = (UsageRecord) entry.getValue();
                // An entry yields an item only when its package name is non-empty and the app
                // exists, is not hidden and is not excluded; every other entry returns null so the
                // caller can drop it.
                if (key.packageName.length() != 0) {
                    AppEntry app = mapper.appRepository.findApp(key);
                    if (app != null && !(app instanceof HiddenAppEntry) && !excludedApps.contains(app)) {
                        // The counter advances only for entries that pass the checks, so indices
                        // stay consecutive: if the second of three entries is skipped, the others
                        // get 0 and 1.
                        int index = counter.element++;
                        int launchCount = record.launchCount;
                        int secondaryCount = record.secondaryCount;
                        // The record's total time in milliseconds becomes a duration value before
                        // it is stored in the item.
                        long duration = KotlinCompat.toDuration(record.totalTime, DurationUnit.MILLISECONDS);
                        result = new AppUsageItem(app, index, launchCount, secondaryCount, duration);
                    }
                }
                return result;
            }
            case 21: {
                AddressResult addressInfo = (AddressResult) this.arg0;
                WeatherSettings locationHelper = (WeatherSettings) this.arg1;
                WeakReference handler = (WeakReference) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.weather_location_fixed));
                dialog.tag = "WEATHER_LOCATION";
                Address address = addressInfo.address;
                String addressLine;
                // The first address line is used when an address exists and has one; otherwise the
                // result's fallback text is shown.
                if (address == null || (addressLine = address.getAddressLine(0)) == null) {
                    addressLine = addressInfo.fallbackAddress();
                }
                DialogSheetUtils.setMessage(dialog, addressLine, 6);
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.button_okay), null, false, false, new WeatherLocationAcknowledge(locationHelper, addressInfo, null), 22);
                // Closing the dialog runs a location task built from the settings and the weak
                // handler reference, while okay runs the acknowledgement with the settings and the
                // address result.
                dialog.setOnClose(new LocationTask(locationHelper, handler, null, 7));
                return unitValue;
            }
            default: {
                // Reached for any caseId outside 0 to 21; it builds the widget-restore failure
                // dialog.
                String label = (String) this.arg0;
                dralalio.launcher.backup.widgets.WidgetInfo w = (dralalio.launcher.backup.widgets.WidgetInfo) this.arg1;
                WidgetProvider appWidgetProvider = (WidgetProvider) this.arg2;
                DialogScope dialog = (DialogScope) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.backup_widget_failed_to_restore));
                // The message puts the quoted widget label into the first sentence, then a
                // newline, then the hint to check other widgets.
                DialogSheetUtils.setMessage(dialog,
                        new StringBuilder()
                                .append(context.getString(R.string.backup_widget_app_no_longer_supports_widget,
                                        context.getString(R.string.quotation_marks, label))).append("\n")
                                .append(context.getText(R.string.backup_widget_check_other_widgets)), 6);
                // The only button removes the widget, through an action built from the backup
                // widget info and the widget provider.
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.app_options_remove), null, false, false, new SettingsLambda(w, appWidgetProvider, null, 19), 30);
                return unitValue;
            }
        }
        // Reached only by cases that break out of the switch, 5 and 7, so their callers get
        // Boolean.TRUE instead of the unit value.
        return Boolean.TRUE;
    }
}
