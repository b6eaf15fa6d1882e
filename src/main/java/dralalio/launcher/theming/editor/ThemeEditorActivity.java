/*
 * Hosts a theme editor fragment in a transparent activity and shows it only when the launching
 * intent supplies a wallpaper source. onCreate applies the theme and layout and registers a
 * listener for "themeEditor" fragment results. On a fresh start it builds fragment arguments from
 * a shared image, from a crop or attach request's data URI, or from a view intent's extras, and
 * passes them through showFragment. Any other intent, or one missing its URI or source, finishes
 * the activity with a cancelled result.
 */
package dralalio.launcher.theming.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import app.launcher.AppFlags;
import app.launcher.BaseActivity;
import app.launcher.CollectionType;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.launcher.TaskDispatcher;
import app.launcher.ThemeEditorFragment;
import app.launcher.WallpaperSource2;
import app.launcher.WindowUtils;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeEditorActivity extends BaseActivity {
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
    public final CollectionType actionType = CollectionType.ADD_ITEM;

    public ViewGroup rootView;
    /** Set while the theme editor applies its wallpaper, so the wallpaper change that follows is known to be its own. */
    public boolean isApplyingWallpaper;

    @Override
    public final ViewGroup getRootView() {
        ViewGroup viewGroup = this.rootView;
        // Null until onCreate has inflated the layout and looked up the root view.
        return viewGroup != null ? viewGroup : null;
    }

    public final void showFragment(Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace swaps out whatever the container holds, and passing the class with its arguments
        // lets the fragment manager create the editor itself.
        fragmentTransaction.replace(R.id.fragment_container, ThemeEditorFragment.class, args);
        fragmentTransaction.commit();
    }

    @Override
    public final CollectionType getLauncherScreen() {
        return this.actionType;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WallpaperSource2 theEditorArgs;

        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it; the black variant
        // is chosen only when the dark theme setting asks for black.
        setTheme(((WallpaperThemeManager) getAppModel()).themeHelper.settings.useBlackAsDarkTheme ? R.style.TransparentTheme_Black : R.style.TransparentTheme);
        WindowUtils.setStatusBarLight(getWindow(), false);
        setContentView(R.layout.fragment_activity);
        this.rootView = (ViewGroup) findViewById(R.id.root_view);
        // Registered before the saved-state check so results are still received after the activity
        // is recreated.
        getSupportFragmentManager().setFragmentResultListener("themeEditor", this, new TaskDispatcher(24, this));

        // On recreation the fragment manager restores the editor, and showing it again would
        // replace it and lose its state.
        if (savedInstanceState != null)
            return;

        String startAction = getIntent().getAction();

        // The wallpaper source comes from a shared image, a crop/attach request, or the extras of a view intent
        if (!Intrinsics.areEqual(startAction, "android.intent.action.VIEW") && startAction != null) {
            String sharedType;
            // The MIME check is case-sensitive, so "image/png" passes but "IMAGE/PNG" does not.
            if (startAction.equals("android.intent.action.SEND") && (sharedType = getIntent().getType()) != null
                    && StringsKt.startsWith(sharedType, "image/", false)) {
                Intent intent = getIntent();
                // From API 33 the typed overload is used; older releases fall back to the untyped
                // call and a cast.
                Uri imageUri = (Uri) (AppFlags.atLeastSdk33 ? (Parcelable) intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class) : intent.getParcelableExtra("android.intent.extra.STREAM"));
                if (imageUri != null) {
                    theEditorArgs = new WallpaperSource2(imageUri);
                    Bundle singleArg = new Bundle();
                    singleArg.putParcelable("arg_wallpaper_source", theEditorArgs);
                    showFragment(singleArg);
                    return;
                }
            } else if (startAction.equals("android.service.wallpaper.CROP_AND_SET_WALLPAPER")
                    || startAction.equals("android.intent.action.ATTACH_DATA")) {
                String startType = getIntent().getType();
                Uri intentData = getIntent().getData();

                // A missing MIME type is accepted; only the data URI is required.
                if (startType == null || StringsKt.startsWith(startType, "image/", false)) {
                    if (intentData != null) {
                        theEditorArgs = new WallpaperSource2(intentData);
                        Bundle createFragmentArgs = new Bundle();
                        createFragmentArgs.putParcelable("arg_wallpaper_source", theEditorArgs);
                        showFragment(createFragmentArgs);
                        return;
                    }
                }
            }
        } else {
            Bundle startExtras = getIntent().getExtras();
            if (startExtras != null) {
                if (startExtras.containsKey("arg_wallpaper_source")) {
                    // The whole extras bundle becomes the fragment arguments, so any other extras
                    // reach the editor as well.
                    showFragment(startExtras);
                    return;
                }
            }
        }

        // Reached when no branch returned, for example a SEND intent carrying text/plain.
        setResult(RESULT_CANCELED);
        finish();
    }
}
