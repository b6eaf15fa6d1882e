/*
 * ActionBlock is a Function1 that carries one of three behaviours, picked by the branch value each
 * constructor sets. Branch 0 fills a dialog sheet with category and folder options for an app.
 * Branch 1 fills an error dialog with a formatted exception report. Branch 2 tests an AppInfo
 * against a search query and returns a MatchedItem or null. Each constructor stores its arguments
 * in the shared primary, secondary, extra and flag fields, and invoke casts them back for its
 * branch; the receiver is a DialogScope for branches 0 and 1 and an AppInfo for branch 2.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ActionBlock implements Function1 {

    /**
     * Error-dialog variant: str is an optional title, th is the exception to report, and z allows
     * the upload-status note above the report.
     */
    public ActionBlock(String str, ErrorHandler errorHandler, Throwable th, boolean z) {
        this.branch = 1;
        this.primary = str;
        this.secondary = errorHandler;
        this.extra = th;
        this.flag = z;
    }

    /**
     * Add-to-category variant: z enables the private space entry, and children holds the
     * FolderItem entries offered as targets.
     */
    public ActionBlock(AppInfo appInfo, FolderHost folderHost, boolean z, List children) {
        this.branch = 0;
        this.primary = appInfo;
        this.secondary = folderHost;
        this.flag = z;
        this.extra = children;
    }

    /**
     * Search variant: searchState gives the query text and its characters, searchState2 a second
     * query form used for label matching, polymorphicBuilder normalizes names before fuzzy
     * matching, and z skips name matching in the non-numeric paths.
     */
    public ActionBlock(LoaderTask loaderTask, SearchState searchState, SearchState searchState2, PolymorphicBuilder polymorphicBuilder, boolean z) {
        this.branch = 2;
        this.primary = searchState;
        this.secondary = searchState2;
        this.extra = polymorphicBuilder;
        this.flag = z;
    }

    public final int branch;
    public final boolean flag;
    public final Object extra;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object invoke(Object receiver) {
        Object result;
        // Each case casts the generic fields back to the types its own constructor stored, so
        // branch and field contents must stay paired or the casts throw ClassCastException.
        switch (branch) {
            case 0:
                AppInfo appInfo = (AppInfo) primary;
                FolderHost folderHost = (FolderHost) secondary;
                boolean z = flag;
                List children = (List) extra;
                DialogScope showButtonDialog = (DialogScope) receiver;
                Context appContext = showButtonDialog.context;
                showButtonDialog.setTitle(appContext.getText(R.string.app_options_add_to_category), null);
                // The music entry is always added; the last CategoryAddAction argument (0 to 4
                // across the entries) tells the actions apart.
                DialogSheetUtils.addActionItem(showButtonDialog, new Object(), appContext.getText(R.string.category_music_v2), appContext.getText(R.string.category_music_description), new ThemeIconCoroutine(R.drawable.ic_ip_cat_music, null), new CategoryAddAction(folderHost, appInfo, 0), 464);
                if (appInfo instanceof GameAppInfo) {
                    DialogSheetUtils.addActionItem(showButtonDialog, new Object(), appContext.getText(R.string.category_blacklist), appContext.getText(R.string.hide_apps_optimize_app_list), new ThemeIconCoroutine(R.drawable.ic_ip_act_eye_crossed, null), new CategoryAddAction(folderHost, appInfo, 1), 464);
                }
                // The usage breaker entry needs all three conditions: the backup repository
                // reports it enabled, the app is a GameAppInfo, and usageBreakable is set.
                if (((BackupRepository) folderHost.backupRepository).isUsageBreakerEnabled()) {
                    LeisureBreakerPage.Companion.getClass();
                    boolean z2 = false;
                    if ((appInfo instanceof GameAppInfo) && appInfo.usageBreakable) {
                        z2 = true;
                    }
                    if (z2) {
                        DialogSheetUtils.addActionItem(showButtonDialog, new Object(), appContext.getText(R.string.usage_breaker), appContext.getString(R.string.app_category_leisure_description), new ThemeIconCoroutine(R.drawable.ic_ip_act_timer, null), new CategoryAddAction(folderHost, appInfo, 2), 464);
                    }
                }
                if (z) {
                    DialogSheetUtils.addActionItem(showButtonDialog, new Object(), appContext.getText(R.string.private_space), null, new ThemeIconCoroutine(R.drawable.ic_ip_act_shield, null), new CategoryAddAction(folderHost, appInfo, 3), 468);
                }
                // Folder entries are only offered for apps that are not locked
                if (!(appInfo instanceof IconRequestKey) || !((IconRequestKey) appInfo).isLocked()) {
                    // Called for its effect on folderStore before the folders are listed; its
                    // return value is discarded.
                    HashUtil.getOrCreate(folderHost.folderStore, appInfo);
                    Iterator it = children.iterator();
                    while (it.hasNext()) {
                        FolderItem folderItem = (FolderItem) it.next();
                        AppInfo info = folderItem.info;
                        ArrayList items = folderItem.items;
                        // An empty folder shows the empty-folder text as its subtitle; otherwise
                        // the items are joined by joinLimited with a limit of 3 and
                        // ListSeparator.separator.
                        CharSequence joined$default = items.isEmpty() ? appContext.getText(R.string.pop_up_folder_empty) : HostResolver.joinLimited(items, 3, null, ListSeparator.separator);
                        DialogSheetUtils.addActionItem(showButtonDialog, new Object(), info.name, joined$default, new ThemeIconCoroutine(R.drawable.ic_ip_act_folder, null), new FolderClickAction(folderItem, appInfo, folderHost, info), 464);
                    }
                    // Added after the loop, so the create-folder entry always closes the folder
                    // list.
                    DialogSheetUtils.addActionItem(showButtonDialog, new Object(), appContext.getText(R.string.pop_up_folder_create), null, new ThemeIconCoroutine(R.drawable.ic_ip_act_folder_create, null), new CategoryAddAction(folderHost, appInfo, 4), 468);
                }
                // The positive action is a RefreshAction on folderHost, whichever entries were
                // added above.
                DialogSheetUtils.setPositiveAction(showButtonDialog, new RefreshAction(0, folderHost));
                result = UnitValue.INSTANCE;
                break;
            case 1:
                String str = (String) primary;
                ErrorHandler errorHandler = (ErrorHandler) secondary;
                Throwable th = (Throwable) extra;
                boolean z3 = flag;
                DialogScope showDialog = (DialogScope) receiver;
                Context appContext2 = showDialog.context;
                // A null title falls back to the generic error text.
                if (str != null) {
                    showDialog.setTitle(str);
                } else {
                    showDialog.setTitle(appContext2.getText(R.string.error_something_went_wrong));
                }
                // Report strings are resolved with errorHandler's context, while the title and
                // button use the dialog's own context.
                Context appContext3 = errorHandler.context;
                StringBuilder buildStackTrace = DimenCompat.appendExceptionMessage(th, null, 3);
                CrashReporter.Companion.getClass();
                String deviceModel = DeviceBrandChecker.getModel();
                String deviceBrand = DeviceBrandChecker.getBrand();
                long currentTimeMillis = System.currentTimeMillis();
                Locale locale = Locale.US;
                // A US locale keeps the digits ASCII whatever the device locale, and the GMT zone
                // matches the literal Z suffix in the pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                String timestamp = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
                SessionLock sessionLock = errorHandler.sessionLock;
                // A missing user id is written as "none" in the report.
                String userId = sessionLock.preferences.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null);
                // Six positional format arguments in this order: stack trace, version string,
                // model, brand, timestamp, user id; the exception_message resource must consume
                // them in that order.
                CharSequence formatted = appContext3.getString(R.string.exception_message, new Object[]{
                        buildStackTrace,
                        "1.16.11",
                        deviceModel,
                        deviceBrand,
                        timestamp,
                        userId == null ? "none" : userId
                });
                ConsentManager consentManager = (ConsentManager) errorHandler.reporter;
                // Analytics on gives the auto-upload-enabled note; analytics off without consent
                // gives the disabled note; consent without analytics gives null, so no note.
                Integer valueOf = consentManager.isAnalyticsEnabled() ? Integer.valueOf(R.string.error_auto_upload_enabled) : !consentManager.isUserConsented() ? Integer.valueOf(R.string.error_auto_upload_disabled) : null;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The note appears only when one was chosen and flag is true, and a blank line
                // separates it from the report.
                if (valueOf != null && z3) {
                    spannableStringBuilder.append(appContext3.getText(valueOf.intValue()));
                    spannableStringBuilder.append("\n\n");
                }
                CharSequence charSequence = formatted;
                if (FeatureFlags.monospaceStackTrace) {
                    SpannableString valueOf2 = SpannableString.valueOf(formatted);
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; the monospace span covers the whole
                    // report text.
                    valueOf2.setSpan(new android.text.style.TypefaceSpan("monospace"), 0, valueOf2.length(), 17);
                    charSequence = valueOf2;
                }
                spannableStringBuilder.append(charSequence);
                DialogSheetUtils.setMessage(showDialog, spannableStringBuilder, 2);
                DialogSheetUtils.addButton(showDialog, appContext2.getText(R.string.button_okay), null, false, false, null, 62);
                result = UnitValue.INSTANCE;
                break;
            default:
                SearchState searchState = (SearchState) primary;
                SearchState searchState2 = (SearchState) secondary;
                PolymorphicBuilder polymorphicBuilder = (PolymorphicBuilder) extra;
                boolean z4 = flag;
                AppInfo info2 = (AppInfo) receiver;
                // text is the raw query and items its per-character CharacterInfo list, scanned
                // below for CJK blocks and fed to findMatch.
                String str2 = (String) searchState.text;
                ArrayList list = (ArrayList) searchState.items;
                // An empty query matches nothing, and null means no match.
                if (str2.length() == 0) {
                    return null;
                }
                // Numeric queries only get case-insensitive prefix checks, first on the name
                // (MatchResult first value 0) and then on the label (1); with no hit they fall
                // through to the final null without any fuzzy matching.
                boolean isNumeric = StringClassifier.isNumeric(str2);
                if (isNumeric) {
                    if (StringsKt.startsWith(info2.name, str2, true)) {
                        return new MatchedItem(info2, new MatchResult(0, 0));
                    }
                    if (StringsKt.startsWith(info2.labelInfo.getText(), str2, true)) {
                        return new MatchedItem(info2, new MatchResult(1, 0));
                    }
                } else {
                    int length = str2.length();
                    // Whether the query contains a character from one of the CJK blocks
                    boolean z5 = false;
                    // Any code point in a CJK block sends the query down the CJK path.
                    if (!list.isEmpty()) {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            if (CharacterInfo.CJK_BLOCKS.contains(Character.UnicodeBlock.of(((CharacterInfo) it2.next()).codePoint))) {
                                z5 = true;
                                break;
                            }
                        }
                    }
                    if (z5) {
                        // Tolerance grows with query length: up to 2 chars gives 0, 3 to 6 gives
                        // 1, longer gives 2; a 4-char query gets 1. This path ignores flag and
                        // checks the name, then the label, both against the same query list.
                        int i2 = length <= 2 ? 0 : length <= 6 ? 1 : 2;
                        MatchResult findMatch2 = DateTextFormatter.findMatch(list, polymorphicBuilder.normalize(info2.name), i2);
                        if (findMatch2 != null) {
                            return new MatchedItem(info2, findMatch2);
                        }
                        MatchResult findMatch3 = DateTextFormatter.findMatch(list, polymorphicBuilder.normalize(info2.labelInfo.getText()), i2);
                        if (findMatch3 != null) {
                            return new MatchedItem(info2, findMatch3);
                        }
                        return null;
                    }
                    // Queries of at most 3 chars use prefix checks at indexed start positions
                    // instead of fuzzy matching, and the first hit returns with its offset as the
                    // MatchResult second value.
                    if (length <= 3) {
                        if (!z4) {
                            Iterator it3 = ((List) IndexedText.lookup(info2.name).indexes.getValue()).iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                int intValue = ((Number) it3.next()).intValue();
                                // Compares the query at this offset of the name, ignoring case.
                                if (StringsKt.startsWith(info2.name, str2, intValue, true)) {
                                    return new MatchedItem(info2, new MatchResult(0, intValue));
                                }
                            }
                        }
                        // Label hits are checked after name hits, so a name match takes
                        // precedence.
                        Iterator it4 = ((List) info2.labelInfo.indexes.getValue()).iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                return null;
                            }
                            int intValue2 = ((Number) it4.next()).intValue();
                            // The label check uses searchState2's text and is case-sensitive,
                            // unlike the name check.
                            if (StringsKt.startsWith(info2.labelInfo.getText(), (String) searchState2.text, intValue2, false)) {
                                return new MatchedItem(info2, new MatchResult(1, intValue2));
                            }
                        }
                    } else {
                        ArrayList list2 = (ArrayList) searchState2.items;
                        // Tolerance for longer queries: up to 5 chars gives 0, 6 to 7 gives 1, 8
                        // to 10 gives 2, and above 10 gives 3; a 9-char query gets 2. The name
                        // uses this query's list, and the label uses searchState2's list.
                        int i3 = length <= 5 ? 0 : length <= 7 ? 1 : length <= 10 ? 2 : 3;
                        if (!z4) {
                            MatchResult findMatch4 = DateTextFormatter.findMatch(list, polymorphicBuilder.normalize(info2.name), i3);
                            if (findMatch4 != null) {
                                return new MatchedItem(info2, findMatch4);
                            }
                        }
                        MatchResult findMatch5 = DateTextFormatter.findMatch(list2, polymorphicBuilder.normalize(info2.labelInfo.getText()), i3);
                        if (findMatch5 != null) {
                            return new MatchedItem(info2, findMatch5);
                        }
                        return null;
                    }
                }
                // Reached only by numeric queries with no prefix hit.
                return null;
        }
        return result;
    }
}
