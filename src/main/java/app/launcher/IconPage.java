package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * The icon settings page (IconSettingsPage builds its sheet): the icon assistant's presenter
 * (source), the Anycons voting (currentPack), the preferences that keep the icon size, the pack
 * manager that applies a chosen pack and the icons of the sheet's rows. tag names its preview
 * video's place in the dialog.
 */
public final class IconPage {
    public final String tag;
    /** Where the page's work runs (the sheet handlers launch into it), on the main thread. */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /** The icon pack the page is about (an IconPackInfo), once it is chosen. */
    public Object pack;

    public final Context context;
    public final FolderPresenter source;
    public final AnyconVotingRepository currentPack;
    public final SharedPreferences prefs;
    public final IconPackManager packs;
    public final SheetIcons icons = new SheetIcons();
    /** The screen that shows the page's sheet, while it does. */
    public android.view.ContextThemeWrapper host;

    public IconPage(String tag, Context context, FolderPresenter source, AnyconVotingRepository currentPack, SharedPreferences prefs, IconPackManager packs) {
        this.tag = tag;
        this.context = context;
        this.source = source;
        this.currentPack = currentPack;
        this.prefs = prefs;
        this.packs = packs;
    }

    /**
     * Applies a pack of the sheet (null: the default icons) in the page's scope. An installed pack
     * is applied under the "Changing icon pack" progress sheet (DialogContinuation's default case,
     * whose task IconPackLoadLambda 21 applies it and closes the sheet) on the page's screen.
     */
    public final void choose(NameProvider choice) {
        this.pack = choice;
        if (choice instanceof IconPackInfo && host != null) {
            // 29: an index DialogContinuation does not list (its default case); ONLY_REFRESH: no
            // icon assistant work, the "Changing icon pack" title.
            new BuilderSheet(new DialogContinuation(29, RefreshMode.ONLY_REFRESH, this)).show(host, host instanceof SheetHost ? (SheetHost) host : null);
            return;
        }
        IconPack target = choice instanceof IconPackInfo
                ? new IconPackRef(((IconPackInfo) choice).packageName, ((IconPackInfo) choice).label)
                : choice instanceof StyleWrapper ? new AnyconsPack(choice.getId()) : SystemIconPack.INSTANCE;
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (CoroutineScope s, kotlin.coroutines.Continuation<? super kotlin.Unit> c) -> { return IconPackApplying.apply(packs, target, c); });
    }

    /**
     * A pack row of the sheet: the pack's name, checked while it is the applied pack, with the pack
     * app's icon; checking it applies the pack.
     */
    public static void addIconPackItem(DialogScope sheet, CollectorScope adapter, IconPage page, NameProvider pack) {
        boolean current = pack instanceof IconPackInfo && ((IconPackInfo) pack).packageName.equals(page.packs.getCurrentIconPackPackage())
                || pack instanceof StyleWrapper && new AnyconsPack(pack.getId()).equals(page.packs.snapshot());
        // 932: no summary, no check-changed callback, opaque ripple, no style, no secondary action.
        DialogSheetUtils.addCheckboxItem(sheet, pack, pack.getDisplayName(sheet.context), null, new PackChooserAction(page, pack, 5),
                new PackChooserAction(page, pack, 0), null, current, false, null, null, 932);
    }
}
