/*
 * Builds one of several launcher UI callbacks, with `caseIndex` choosing the branch once at
 * construction. Most branches fill in a `DialogScope`: an icon pack dots customizer, a calendar
 * filter, a video notice, a theme switcher list, a font chooser, an email-sent notice, an
 * analytics request error and a fixed weather location form. Two other branches do different work.
 * One updates the floating action buttons from a `FabState`, and the other forwards typed text to
 * an input validator. The captured values are stored as `Object` and cast back inside `invoke`, so
 * the arguments given for a `caseIndex` must match the casts made in that branch.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.HttpException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Instant;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationException;

public final class ThemeMapping implements Function1 {
    /**
     * Values 0 through 8 select the matching case in `invoke`. Any other value, including the 9
     * set by the coordinate constructor, runs the default weather location branch.
     */
    public final int caseIndex;
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    // The second argument is stored in capture3, the third and fourth in capture1 and capture2.
    public ThemeMapping(Object capture0, Object capture1, Object capture2, Object capture3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture0 = capture0;
        this.capture3 = capture1;
        this.capture1 = capture2;
        this.capture2 = capture3;
    }

    /**
     * Fixes `caseIndex` at 9 so that `invoke` falls through to the default branch. Each argument
     * is stored directly in the field that branch reads: `capture2` holds the format and
     * `capture3` holds the holder. The general constructor's reordering is not applied here.
     */
    public ThemeMapping(CoordinatePair element, CoordinateSetting state, NumberFormat coordinateFormat, ListenerViewRef dialogStateHolder) {
        this.caseIndex = 9;
        this.capture0 = element;
        this.capture1 = state;
        this.capture2 = coordinateFormat;
        this.capture3 = dialogStateHolder;
    }

    /**
     * The input's type depends on `caseIndex`. It is a `DialogScope` for the dialog branches, a
     * `FabState` that may be null for case 6, and a `CharSequence` for case 7. An input of another
     * type fails at the branch's cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Read once up front and returned by every branch, so the function always yields this
        // singleton unless a branch throws.
        UnitValue unit = UnitValue.INSTANCE;
        // `capture0` and `capture1` are hoisted into locals because every branch needs them.
        // `capture2` and `capture3` are read inside each branch instead.
        Object second = this.capture1;
        Object first = this.capture0;
        switch (this.caseIndex) {
            case 0:
                PageSource pageState = (PageSource) first;
                kotlin.jvm.internal.Ref.ObjectRef dialogState = (kotlin.jvm.internal.Ref.ObjectRef) this.capture3;
                DotsStyle iconPack = (DotsStyle) second;
                kotlin.jvm.internal.Ref.BooleanRef continuation = (kotlin.jvm.internal.Ref.BooleanRef) this.capture2;
                DialogScope dialog = (DialogScope) input;
                // One holder is shared by the content callback and every option action built
                // below. It starts with an `IconProvider` built from the `IconConfig` held in
                // `dialogState` at this moment and from the current theme's icon colors and
                // palettes.
                ListenerViewRef isExpanded = new ListenerViewRef();
                IconConfig iconConfig = (IconConfig) dialogState.element;
                ItemSource themeSource = pageState.getContext();
                isExpanded.element = new IconProvider(iconConfig, AnyconsIconsKt.getIconColors(AnyconsIconsKt.currentTheme(themeSource)), IconPalettes.forTheme(themeSource), null, 0, 8);
                // These flags are set before any content is added, so the sheet is configured
                // before its items exist.
                dialog.showNegative = false;
                Context app_context = dialog.context;
                dialog.setTitle(app_context.getText(R.string.anycons_customize_title), null);
                dialog.headerVisible = true;
                dialog.dismissed = true;
                ServiceProvider callback = new ServiceProvider(2, isExpanded);
                dialog.setContentView(R.layout.dialog_content_dots_icon_pack, new LauncherAction(1, pageState, callback));
                DialogSheetUtils.addMessageItem(dialog, app_context.getText(R.string.icon_pack_dots_summary), false, 12);
                // Shapes and palettes get separate `ItemStyle` instances. Each checkbox list is
                // therefore grouped on its own and not mixed with the other list.
                ItemStyle shapeGroup = new ItemStyle(true);
                ItemStyle paletteGroup = new ItemStyle(true);
                DialogSheetUtils.addHeader(dialog, app_context.getText(R.string.anycons_dots_shape));
                // Adds one checkbox per `Dots.Shape` entry, in entry order. Every entry gets its
                // own preview action (variant 1) and option action (variant 6), and all of them
                // share the same `dialogState` and `isExpanded` holder.
                Iterator it = AnyconsConfig.Dots.Shape.getEntries().iterator();
                while (it.hasNext()) {
                    AnyconsConfig.Dots.Shape shape = (AnyconsConfig.Dots.Shape) it.next();
                    CharSequence text = app_context.getText(shape.getNameRes());
                    SelectionPreviewAction shapePreview = new SelectionPreviewAction(pageState, dialogState, shape, null, 1);
                    OptionAction optionAction = new OptionAction(shape, dialogState, isExpanded, pageState, 6);
                    // The option whose shape matches the current pack starts selected. The value
                    // 676 is passed through as DialogSheetUtils expects it and is not interpreted
                    // here.
                    DialogSheetUtils.addCheckboxItem(dialog, shape, text, null, shapePreview, optionAction, null, shape == iconPack.shape, false, shapeGroup, null, 676);
                }
                DialogSheetUtils.addHeader(dialog, app_context.getText(R.string.anycons_color_palette));
                // Palettes follow the same pattern with preview variant 2 and option variant 7.
                // The starting check is an identity comparison with `iconPack.colorPalette`, so
                // exactly the matching entry begins selected.
                Iterator it2 = AnyconsConfig.Dots.ColorPalette.getEntries().iterator();
                while (it2.hasNext()) {
                    AnyconsConfig.Dots.ColorPalette colorPalette = (AnyconsConfig.Dots.ColorPalette) it2.next();
                    CharSequence text2 = app_context.getText(colorPalette.getNameRes());
                    SelectionPreviewAction palettePreview = new SelectionPreviewAction(pageState, dialogState, colorPalette, null, 2);
                    OptionAction optionAction2 = new OptionAction(colorPalette, dialogState, isExpanded, pageState, 7);
                    DialogSheetUtils.addCheckboxItem(dialog, colorPalette, text2, null, palettePreview, optionAction2, null, colorPalette == iconPack.colorPalette, false, paletteGroup, null, 676);
                }
                // When the pack source's settings report enabled, the sheet ends with a Continue
                // action that receives the `continuation` `BooleanRef`. Otherwise a selection item
                // from `pageState.iconRegistry` is shown instead, and no Continue action is added.
                if (((SettingsProvider) pageState.packSource).settings().enabled) {
                    DialogSheetUtils.setTitleAndAction(dialog, app_context.getText(R.string.button_continue), new ContinueAction(continuation, null, 1), 2);
                } else {
                    DialogSheetUtils.showSelectionItem(dialog, pageState.iconRegistry, 4);
                }
                return unit;
            case 1:
                CalendarFilterModel calendarState = (CalendarFilterModel) first;
                // Two lists are captured here. `capture3` holds the calendars to list, and
                // `capture1` holds the items to mark as selected.
                Iterable<EventSource> calendars = (List) this.capture3;
                Iterable calendars2 = (List) second;
                ArrayList calendarIds = (ArrayList) this.capture2;
                DialogScope dialog2 = (DialogScope) input;
                Context filterContext = dialog2.context;
                dialog2.setTitle(filterContext.getText(R.string.pref_calendar_filter), null);
                dialog2.headerVisible = true;
                dialog2.showNegative = false;
                // The selection is snapshotted before any item is built. Each `CalendarIcon` is
                // then given this snapshot together with the shared `calendarIds` list.
                SelectedIds oldSelectedIds = ((SelectionStore) calendarState.selection).snapshot();
                int intValue = ColorResources.getColor(filterContext, R.color.niagara_river);
                String string = filterContext.getString(R.string.events_placeholder_name);
                String lastAccountName = null;
                // A header is emitted whenever the account name differs from the previous
                // calendar's. The first calendar always gets one, because `lastAccountName` starts
                // as null. Grouping relies on input order: accounts A, A, B, A produce the headers
                // A, B, A.
                for (EventSource calendar : calendars) {
                    String accountName = calendar.accountName;
                    if (!accountName.equals(lastAccountName)) {
                        DialogSheetUtils.addHeader(dialog2, accountName);
                        lastAccountName = accountName;
                    }
                    String name = calendar.name;
                    // A calendar with an empty name, or a name equal to its account, shows the
                    // placeholder string as its title.
                    if (name.length() == 0 || name.equals(accountName)) {
                        name = null;
                    }
                    String title = name == null ? string : name;
                    int color = calendar.color;
                    // A color of 0 is treated as no color, and the tint falls back to the
                    // `niagara_river` resource color. Any non-zero color is used as the tint
                    // directly.
                    Integer num = color == 0 ? null : color;
                    int iconTint = num != null ? num.intValue() : intValue;
                    CalendarIcon description = new CalendarIcon(oldSelectedIds, iconTint, calendarIds);
                    CalendarIcon.addCheckItem(dialog2, calendar.id, title, null, description, 500);
                    // After each calendar is added, every element of the second list is selected
                    // again. With n calendars and m selected ids, `selectItem` therefore runs n ×
                    // m times.
                    Iterator it3 = calendars2.iterator();
                    while (it3.hasNext()) {
                        dialog2.selectItem(it3.next());
                    }
                }
                // A single result object is shared by the OK action and the dismiss action, so
                // whichever path closes the dialog works on the same result.
                CalendarFilterResult continuation2 = new CalendarFilterResult();
                DialogSheetUtils.setTitleAndAction(dialog2, filterContext.getText(R.string.button_okay), new CalendarFilterConfirmAction(continuation2, dialog2, calendarState, null), 2);
                DialogSheetUtils.addCancelButton(dialog2);
                dialog2.onDismiss = new CalendarFilterDismissAction(continuation2, calendarState, calendarIds, 1);
                // Disabling auto-dismiss leaves closing the sheet to the OK action and the dismiss
                // action built above.
                dialog2.autoDismiss = false;
                return unit;
            case 2:
                VideoTip libraryNoticeState = (VideoTip) first;
                VideoPlayer video = (VideoPlayer) this.capture3;
                Function1 launcherActions = (Function1) second;
                Function1 settingsActions = (Function1) this.capture2;
                DialogScope dialog3 = (DialogScope) input;
                int titleRes = libraryNoticeState.titleRes;
                Context videoContext = dialog3.context;
                dialog3.setTitle(videoContext.getText(titleRes));
                DialogSheetUtils.setMessage(dialog3, videoContext.getText(libraryNoticeState.messageRes), 6);
                // The video source comes from the notice's own video. The player supplies only its
                // config to the sheet binder.
                VideoSource videoSource = VideoSource.from(libraryNoticeState.video);
                VideoConfig videoConfig = video.config;
                String title2 = libraryNoticeState.videoTitle;
                // The content binder receives a `LauncherAction` (variant 2) wrapping
                // `launcherActions` and the notice. The Learn more button below also uses
                // `launcherActions`, while the Dismiss button uses `settingsActions`.
                dialog3.setContent(R.layout.dialog_sheet_video, new VideoSheetBinder(videoConfig, videoSource, title2, new LauncherAction(2, launcherActions, libraryNoticeState), 3));
                DialogSheetUtils.setPrimaryButton(dialog3, videoContext.getText(R.string.button_learn_more), null, false, false, new ButtonAction(libraryNoticeState, launcherActions, null, 3), 30);
                DialogSheetUtils.setSecondaryButton(dialog3, videoContext.getText(R.string.button_dismiss), new SettingsLambda(settingsActions, libraryNoticeState, null, 2), 2);
                return unit;
            case 3:
                // Each `SizeKey` is one stored theme entry. `previewMap` is looked up by the
                // entry's id to find whether it may be applied.
                Iterable<SizeKey> foldedWallpapers = (Collection) first;
                Map previewMap = (Map) this.capture3;
                String activeWallpaperHash = (String) this.capture1;
                ThemeHistory themeRepository = (ThemeHistory) this.capture2;
                DialogScope dialogScope = (DialogScope) input;
                dialogScope.setTitle("Theme switcher", null);
                DialogSheetUtils.addText(dialogScope, "Tap to apply · Long press to inspect or delete", false, 14);
                // The Create new theme action, under the key `_new`, is placed above the divider,
                // ahead of every stored entry.
                DialogSheetUtils.addActionItem(dialogScope, "_new", "Create new theme", "Clones the current theme with a new ID", null, null, 1016);
                dialogScope.addDivider();
                for (SizeKey wallpaper : foldedWallpapers) {
                    // Reading `lazyTheme` loads each entry's theme here, once per entry shown.
                    ThemeData theme = (ThemeData) wallpaper.themeScope.lazyTheme.getValue();
                    Object previewState = previewMap.get(wallpaper.id);
                    // `createdAt` is read as epoch milliseconds and formatted with
                    // `ThemeHistory`'s shared formatter.
                    String createdDate = ThemeHistory.dateFormatter.format(Instant.ofEpochMilli(wallpaper.createdAt));
                    StringBuilder info = new StringBuilder();
                    ThemeFontConfiguration typography = theme.font;
                    UiConfig icons = theme.icons;
                    ThemeFont font = typography.font;
                    // The pack label starts as System and stays so when the theme uses
                    // `SystemIconPack`.
                    String packName = "System";
                    String fontName;
                    // The font label is chosen by the font's kind. A kind not covered by this
                    // chain throws `NoWhenBranchMatchedException`, so adding a font kind requires
                    // a new branch here.
                    if (Intrinsics.areEqual(font, SystemFontOption.INSTANCE)) {
                        fontName = "System";
                    } else if (Intrinsics.areEqual(font, DefaultFontOption.instance)) {
                        fontName = "Work Sans";
                    } else if (Intrinsics.areEqual(font, JosefinFontOption.INSTANCE)) {
                        fontName = "Josefin Sans (Pro)";
                    } else if (font instanceof RemoteFontOption) {
                        StringBuilder fontLabel = new StringBuilder();
                        RemoteFont remoteFont = ((RemoteFontOption) font).font;
                        String variant = remoteFont.variant;
                        fontLabel.append(remoteFont.family);
                        // The variant is appended unless it is `regular`. For example, family Foo
                        // with variant italic becomes "Foo italic", while Foo with regular stays
                        // "Foo".
                        if (!Intrinsics.areEqual(variant, "regular")) {
                            fontLabel.append(" " + variant);
                        }
                        fontName = fontLabel.toString();
                    } else {
                        if (!(font instanceof FontSource2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        fontName = "User: " + ((FontSource2) font).fileNamePrefix;
                    }
                    info.append("Font: " + fontName);
                    IconPack pack = icons.pack;
                    if (!(pack instanceof SystemIconPack)) {
                        if (pack instanceof IconPackRef) {
                            IconPackRef installedPack = (IconPackRef) pack;
                            packName = installedPack.displayName;
                            // Without a display name, the text after the last dot of the package
                            // name is used, so `com.example.icons` gives `icons`. A name with no
                            // dot is kept whole.
                            if (packName == null) {
                                String packId = installedPack.packageName;
                                packName = kotlin.text.StringsKt.substringAfterLast(packId, '.', packId);
                            }
                        } else {
                            if (!(pack instanceof AnyconsPack)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            String packConfig = ((AnyconsPack) pack).packName;
                            IconConfig parsedConfig = null;
                            // Only a `SerializationException` is caught. The config then stays
                            // null and the label falls back to the text after the last dot of the
                            // raw pack name.
                            try {
                                parsedConfig = ShapeFactory.parse(packConfig);
                            } catch (SerializationException ignored) {
                                // an unreadable config falls back to its raw value below
                            }
                            packName = parsedConfig != null ? parsedConfig.getDisplayName(themeRepository.appContext)
                                    : kotlin.text.StringsKt.substringAfterLast(packConfig, '.', packConfig);
                        }
                    }
                    info.append(" · Pack: " + packName);
                    // The shape's enum name is lowercased and its underscores become spaces. For
                    // example, `ROUNDED_SQUARE` becomes "rounded square".
                    info.append(" · Shape: " + icons.shape.name().toLowerCase(Locale.ROOT).replace('_', ' '));
                    info.append(" · Wallpaper: " + theme.wallpaper);
                    String allowed;
                    // A missing map entry shows "unknown". A non-null state of any type not listed
                    // throws instead.
                    if (previewState instanceof AllowedTheme) {
                        allowed = "yes";
                    } else if (previewState instanceof ImportedTheme) {
                        allowed = "no (is imported)";
                    } else if (previewState instanceof ProTheme) {
                        allowed = "no (contains pro elements)";
                    } else {
                        if (previewState != null) {
                            throw new NoWhenBranchMatchedException();
                        }
                        allowed = "unknown";
                    }
                    info.append(" · Allowed: " + allowed);
                    // The info text has two lines: font, pack, shape, wallpaper and allowed state
                    // on the first, then creation date and reason on the second.
                    info.append('\n');
                    ThemeSource reason = wallpaper.metadata;
                    String reasonText;
                    // The reason is mapped like the font. Fixed singleton kinds get fixed text,
                    // the two data kinds include their id or location, and any other kind throws.
                    if (Intrinsics.areEqual(reason, ThemeKindUser.INSTANCE)) {
                        reasonText = "User";
                    } else if (Intrinsics.areEqual(reason, WallpaperChangeSource.INSTANCE)) {
                        reasonText = "Wallpaper change";
                    } else if (Intrinsics.areEqual(reason, ThemeSpec.INSTANCE)) {
                        reasonText = "Initial migration";
                    } else if (reason instanceof EmbeddedThemeSource) {
                        reasonText = "From embedded theme " + ((EmbeddedThemeSource) reason).embeddedThemeId;
                    } else {
                        if (!(reason instanceof ThemeAttributes)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        reasonText = "Imported from " + ((ThemeAttributes) reason).location;
                    }
                    info.append("Created: " + createdDate + " · Reason: " + reasonText);

                    String infoText = info.toString();
                    // The entry whose id equals the captured active hash is the one passed in as
                    // selected.
                    boolean isActive = Intrinsics.areEqual(wallpaper.id, activeWallpaperHash);
                    // The entry id is passed both as key and as title. `ApplyThemeAction` receives
                    // the loaded theme, while `ThemeDetailsAction` receives the repository, the
                    // entry and the whole entry list.
                    DialogSheetUtils.addOption(dialogScope, wallpaper.id, 
                                                        wallpaper.id, infoText, 
                                                        new ApplyThemeAction(theme, null, 4),
                                                        null, 
                                                        new ThemeDetailsAction(themeRepository, wallpaper, foldedWallpapers, 5),
                                                        isActive, false, null, null, 912);
                }
                return unit;
            case 4:
                FontChooserHost fontPatches = (FontChooserHost) first;
                FontEntry selectedFont = (FontEntry) this.capture3;
                dralalio.launcher.text.FontManager fontManager = (dralalio.launcher.text.FontManager) second;
                List<FontEntry> availableFonts = (List) this.capture2;
                DialogScope dialog4 = (DialogScope) input;
                dialog4.setTitle(dialog4.context.getText(R.string.dialog_font_header_built_in_fonts), null);
                // The tag and the callback are set before items are added, and `fontPatches`
                // serves as the dialog's callback.
                dialog4.tag = "FONT_CHOOSER";
                dialog4.callback = fontPatches;
                // When a font is selected, it is listed first, with its sample built from the
                // manager's preferences.
                if (selectedFont != null) {
                    StringBuilder selectedLabel = dralalio.launcher.text.FontManager.buildLabel(selectedFont.key);
                    FontSample selectedSample = FontSample.fromPreferences(fontManager.preferences);
                    dralalio.launcher.text.FontManager.addFontItem(fontManager, dialog4, selectedFont, selectedLabel, null, FontSample.of(selectedSample, 1), null, false, 36);
                }
                // The loop skips any font whose key equals the selected font's key, so the
                // selected font is not listed twice. With no selection the comparison is against
                // null, and only entries whose key is null are skipped.
                for (FontEntry font : availableFonts) {
                    if (!Intrinsics.areEqual(font.key, selectedFont != null ? selectedFont.key : null)) {
                        dralalio.launcher.text.FontManager.addFontItem(fontManager, dialog4, font, dralalio.launcher.text.FontManager.buildLabel(font.key), null, font.sample, null, false, 44);
                    }
                }
                // On dismiss, the selected font and the manager are handed to `FontDismissAction`.
                // Unlike the calendar filter, this sheet closes on its own.
                dialog4.onDismiss = new FontDismissAction(0, selectedFont, fontManager);
                dialog4.autoDismiss = true;
                return unit;
            case 5:
                String buttonLabel = (String) first;
                String accountEmail = (String) this.capture3;
                Object accountState = second;
                Intent emailIntent = (Intent) this.capture2;
                DialogScope dialog5 = (DialogScope) input;
                Context accountContext = dialog5.context;
                dialog5.setTitle(accountContext.getText(R.string.account_email_sent_dialog_title));
                // The message joins the email-sent text, formatted with the account's email
                // address, a blank line, and the notice text.
                DialogSheetUtils.setMessage(dialog5, new StringBuilder().append(accountContext.getString(R.string.account_email_sent_dialog_text, accountEmail)).append("\n\n").append(accountContext.getText(R.string.account_email_sent_dialog_notice)), 6);
                // The button label is the captured string. Its action receives the account state
                // and the intent that opens an email app.
                DialogSheetUtils.setPrimaryButton(dialog5, buttonLabel, null, true, false, new OpenEmailAppAction(accountState, emailIntent, null), 26);
                return unit;
            case 6:
                FabController iconState = (FabController) first;
                kotlinx.coroutines.flow.StateFlow notificationCountFlow = iconState.fabState;
                FloatingActionButton fab = (FloatingActionButton) this.capture3;
                CustomExtendedFab extendedFab = (CustomExtendedFab) second;
                HomeActivity activity = (HomeActivity) this.capture2;
                // The input may be null. The icon and the content description then both become
                // null and are applied as such.
                FabState notificationRes = (FabState) input;

                Number iconRes = notificationRes != null ? notificationRes.iconRes : null;
                FabIcon iconDrawable = iconRes != null ? new FabIcon(activity, iconRes.intValue()) : null;

                iconState.icon = iconDrawable;
                
                CharSequence notificationContentDescription = notificationRes != null ? notificationRes.contentDescription : null;
                fab.setContentDescription(notificationContentDescription);
                extendedFab.setContentDescription(notificationContentDescription);

                final FabUpdate expandClickListener = new FabUpdate(12, fab, iconState);
                // The path depends on whether the button is showing or about to show. A visible
                // button is hidden first, and when mode is 1 the hide callback receives the update
                // runnable. A hidden button runs the update at once, then is shown for mode 1 or
                // kept hidden otherwise.
                boolean isReveal = fab.isOrWillBeShown();
                FabState notificationState = (FabState) notificationCountFlow.getValue();
                // The mode is read from the flow's current value, not from the input, and a null
                // value counts as mode 0.
                boolean hasUnreadNotifications = (notificationState != null ? notificationState.mode : 0) == 1;
                if (isReveal) {
                    if (hasUnreadNotifications) {
                        fab.hide(new FabHideCallback(activity, iconState, expandClickListener));
                    } else {
                        fab.hide();
                    }
                } else {
                    expandClickListener.run();
                    if (hasUnreadNotifications) {
                        fab.show();
                    } else {
                        fab.hide();
                    }
                }

                boolean isFabSearchIcon = extendedFab.isExtended;
                FabState state = (FabState) notificationCountFlow.getValue();
                // Modes 2 and 3 extend the extended button, and any other mode shrinks it. The
                // mode is read from the flow again at this point.
                int fabMode = state != null ? state.mode : 0;
                boolean showExtendedFabSearchIcon = fabMode == 3 || fabMode == 2;
                
                final ExtendedFabUpdate extendedFabClickListener = new ExtendedFabUpdate(extendedFab, iconState, notificationContentDescription, notificationRes, 1);
                if (isFabSearchIcon) {
                    if (showExtendedFabSearchIcon) {
                        extendedFab.shrink(new ExtendedFabCallback(activity, iconState, extendedFabClickListener, extendedFab, 11));
                        // `isExtended` is set by hand after every `shrink` or `extend`, because
                        // this branch reads it on the next call to choose its path.
                        extendedFab.isExtended = false;
                    } else {
                        extendedFab.shrink();
                        extendedFab.isExtended = false;
                    }
                } else {
                    // When the button is not extended, the update runs immediately. When it is
                    // extended, the update runs only through the shrink callback, and only if the
                    // new mode would extend it again.
                    extendedFabClickListener.run();
                    if (showExtendedFabSearchIcon) {
                        extendedFab.extend();
                        extendedFab.isExtended = true;
                    } else {
                        extendedFab.shrink();
                        extendedFab.isExtended = false;
                    }
                }
                return unit;
            case 7:
                InputValidator this$0 = (InputValidator) first;
                InputSpec state2 = (InputSpec) this.capture3;
                TextInputLayout inputLayout = (TextInputLayout) second;
                EditText editText = (EditText) this.capture2;
                // The typed text is the input. It is passed along with the captured spec, layout
                // and field, and validation happens entirely inside `validate`.
                this$0.validate(state2, (CharSequence) input, inputLayout, editText);
                return unit;
            case 8:
                String dateString = (String) first;
                AnalyticsDataRequest setting = (AnalyticsDataRequest) this.capture3;
                FavoritesRepository item = (FavoritesRepository) second;
                HttpException e2 = (HttpException) this.capture2;
                DialogScope dialog6 = (DialogScope) input;
                dialog6.setTitle(dateString);
                Context errorContext = dialog6.context;
                // The branch is chosen by the ordinal of the result status. Ordinal 4 shows the
                // clock message with an open-settings button and clears the cancel action. Ordinal
                // 5 shows the nothing-processed message with OK. Any other ordinal reports the
                // title and the captured exception through the error callback.
                int status = setting.result.status.ordinal();
                if (status != 4) {
                    if (status != 5) {
                        ((ErrorCallback) item.callState).reportError(dateString, e2);
                    } else {
                        // The value returned by `applyMessage` becomes the primary button's label,
                        // and the second resource id it receives is the button text.
                        DialogSheetUtils.setPrimaryButton(dialog6, LauncherHelpers.applyMessage(errorContext, R.string.analytics_request_data_nothing_processed, dialog6, 6, R.string.button_okay), null, false, false, null, 62);
                    }
                } else {
                    DialogSheetUtils.setPrimaryButton(dialog6, LauncherHelpers.applyMessage(errorContext, R.string.analytics_request_clock_not_in_sync, dialog6, 6, R.string.analytics_request_open_clock_settings), null, false, false, new OpenSettingsAction(3, 2, null), 30);
                    // Only the clock-sync case clears the cancel action, leaving the settings
                    // button as its way forward.
                    dialog6.setCancelAction(null);
                }
                return unit;
            default:
                 CoordinatePair coordinateElement = (CoordinatePair) first;
                 CoordinateSetting currentCoordinateState = (CoordinateSetting) second;
                 NumberFormat coordinateFormat = (NumberFormat) this.capture2;
                 ListenerViewRef dialogStateHolder1 = (ListenerViewRef) this.capture3;
                 DialogScope dialogHost = (DialogScope) input;
                 Context dialogContext = dialogHost.context;
                 dialogHost.setTitle(dialogContext.getText(R.string.weather_location_fixed));
                 dialogHost.tag = "WEATHER_LOCATION";
                 // The pattern keeps at most two decimals and drops trailing zeros. For example,
                 // 48.13795 becomes "48.14" and 2.0 becomes "2", and the decimal separator follows
                 // the default locale.
                 DecimalFormat doubleFormat = new DecimalFormat("#.##");
                 dialogHost.expanded = true;
                 // The formatter, coordinate pair, current setting, captured number format and
                 // state holder all go to the content action that fills the two input fields.
                 dialogHost.setContent(R.layout.dialog_content_double_text_input, new CoordinateFieldsAction(doubleFormat, coordinateElement, currentCoordinateState, coordinateFormat, dialogStateHolder1, 1));
                 // The help link is shown with the coordinates note text as its label.
                 dialogHost.setHelpLink(dialogContext.getText(R.string.enter_coordinates_note), "https://help.homescreen.example/article/137-cannot-enter-weather-location");
                return unit;
        }
    }
}
