/*
 * Implements one Kotlin callback whose behaviour is chosen by the action code given at
 * construction, and every branch works on the same wallpaper collection activity. Code 0 clears
 * every selected key in the adapter. Code 1 launches a picker request at most once per activity.
 * Code 2 registers a new instance with code 3 as a listener on the activity's view model. Any
 * other code fills a dialog scope with a title, a message, four steps with icons and a closing
 * button. Each branch returns the Kotlin Unit instance.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class WallpaperCollectionAction implements Function1 {
    public final WallpaperCollectionActivity activity;
    public final int action;

    public WallpaperCollectionAction(WallpaperCollectionActivity wallpaperCollectionActivity, int action) {
        this.action = action;
        this.activity = wallpaperCollectionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        WallpaperCollectionActivity wallpaperCollectionActivity = this.activity;
        WallpaperCollectionAdapter adapter = null;
        switch (this.action) {
            case 0:
                // Deselects every currently selected entry
                BaseTask2 itemClickEvent = (BaseTask2) obj;
                // The activity's adapter must be set before this runs; if it is null, adapter
                // stays null and reading selectedKeys below fails.
                WallpaperCollectionAdapter selectionState = wallpaperCollectionActivity.adapter;
                if (selectionState != null) {
                    adapter = selectionState;
                }
                ArrayList selectedKeys = new ArrayList(adapter.selectedKeys);
                // The keys are copied before the loop, so setSelected may shrink the adapter's
                // list in place without affecting the entries visited here.
                int size = selectedKeys.size();
                for (int i = 0; i < size; i++) {
                    adapter.setSelected((String) selectedKeys.get(i), false);
                }
                return UnitValue.INSTANCE;
            case 1:
                View view = (View) obj;
                // Launches the request only once
                if (!wallpaperCollectionActivity.isLoaded) {
                    // The flag is set before the launch and nothing here clears it, so every later
                    // call returns without launching again.
                    wallpaperCollectionActivity.isLoaded = true;
                    RequestLauncher requestLauncher = wallpaperCollectionActivity.requestLauncher;
                    PlatformCheck.verify();
                    DefaultDeepLinkHandler defaultDeepLinkHandler = DefaultDeepLinkHandler.DEFAULT;
                    PlatformCheck.verify();
                    LaunchRequest launchRequest = new LaunchRequest();
                    launchRequest.mode = DefaultMode.INSTANCE;
                    PlatformCheck.verify();
                    // mode is first set to DefaultMode and then overwritten, so the request goes
                    // out in picker mode with the default deep link handler and null as the second
                    // launch argument.
                    launchRequest.mode = PickerMode.INSTANCE;
                    launchRequest.deepLinkHandler = defaultDeepLinkHandler;
                    requestLauncher.launch(launchRequest, null);
                }
                return UnitValue.INSTANCE;
            case 2:
                View view2 = (View) obj;
                int currentFlags = WallpaperCollectionActivity.DEFAULT_FLAGS;
                WallpaperViewModel viewModel = wallpaperCollectionActivity.getViewModel();
                // When this listener is invoked, it runs the default branch below, which casts its
                // argument to DialogScope and builds the hint dialog from it.
                WallpaperCollectionAction pendingDialogRequest = new WallpaperCollectionAction(wallpaperCollectionActivity, 3);
                ((ObservableViewModel) viewModel).addListener(pendingDialogRequest);
                return UnitValue.INSTANCE;
            default:
                // Builds the dialog explaining how to add a missing wallpaper
                final DialogScope dialogScope = (DialogScope) obj;
                int currentFlags2 = WallpaperCollectionActivity.DEFAULT_FLAGS;
                Context context = dialogScope.context;
                // The title text goes in as the dialog description, with null for its second
                // argument.
                dialogScope.addDescription(context.getText(R.string.wallpaper_missing_wallpaper_hint_title), null);
                DialogSheetUtils.addMessageItem(dialogScope, context.getText(R.string.wallpaper_missing_wallpaper_hint_dialog_message), false, 14);
                // Each step passes a freshly created Object as its first item argument, so no two
                // rows share that object.
                DialogSheetUtils.addSelectableItem(dialogScope, new Object(), context.getText(R.string.wallpaper_missing_wallpaper_hint_step_1), null, dialogScope.createButton(R.drawable.ic_ip_cat_image_gallery), null, false, 884);
                DialogSheetUtils.addSelectableItem(dialogScope, new Object(), context.getText(R.string.wallpaper_missing_wallpaper_hint_step_2), null, dialogScope.createButton(R.drawable.ic_ip_act_search), null, false, 884);
                DialogSheetUtils.addSelectableItem(dialogScope, new Object(), context.getText(R.string.wallpaper_missing_wallpaper_hint_step_3), null, dialogScope.createButton(R.drawable.ic_ip_act_share), null, false, 884);
                // The fourth step's text is formatted with a single argument that is itself a
                // string formatted from the middle-dot concatenation resource and two label
                // resources.
                DialogSheetUtils.addSelectableItem(dialogScope, new Object(), ColorCompat.formatString(wallpaperCollectionActivity, R.string.wallpaper_missing_wallpaper_hint_step_4, new FormatArg(3, DimenCompat.formatString(wallpaperCollectionActivity, R.string.concatenation_middot, R.string.niagara_launcher, R.string.intent_label_create_theme, null, null, 24))), null, dialogScope.createButton(R.drawable.ic_ip_app_dralalio_launcher), null, false, 884);
                // The closing button text is added after all the step rows.
                DialogSheetUtils.setTitleAndAction(dialogScope, context.getText(R.string.button_got_it), null, 6);
                return UnitValue.INSTANCE;
        }
    }
}
