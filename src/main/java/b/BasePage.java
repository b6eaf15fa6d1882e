package b;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.CancellationException;

import app.launcher.ActionHandler;
import app.launcher.CoroutineScopeWrapper;
import app.launcher.HomeFragment;
import app.launcher.NavigationHost;
import app.launcher.NodeConfig;
import app.launcher.NodeController;
import app.launcher.NodeMode;
import app.launcher.RenderSpec;
import dralalio.launcher.R;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * A page of the home screen (the search page is one): a node under the home fragment with its own
 * coroutine scope while its view exists, its toolbar layout values, and the search hooks that a
 * page overrides.
 */
public abstract class BasePage extends NodeController {
    public final PageType pageType;
    public final HomeFragment homeFragment;
    public final LayoutSettings layoutSettings;
    /** Opened by onCreateSearch, cancelled by unregisterPrefsListener. */
    public CoroutineScopeWrapper coroutineScope;

    /**
     * defaults is the Kotlin default-argument mask: bit 8 means the flag argument was left out, and
     * it is then false.
     */
    public BasePage(NodeConfig config, PageType pageType, int[] ids, boolean flag, HomeFragment homeFragment, int defaults) {
        super(config, pageType, ids, (defaults & 8) != 0 ? false : flag, homeFragment);
        this.pageType = pageType;
        this.homeFragment = homeFragment;
        this.layoutSettings = new LayoutSettings(0);
    }

    /** The host that moves the screen to a destination: the home fragment's resource host. */
    public NavigationHost getNavigationHost() {
        return (NavigationHost) homeFragment.resourceProvider;
    }

    /** Told when what the page shows has changed: the home fragment that holds the page. */
    public ActionHandler getActionHandler() {
        return homeFragment;
    }

    /** The page's view is made: it opens the page's scope, a child of the host scope. */
    public void onCreateSearch() {
        this.coroutineScope = new CoroutineScopeWrapper(host.getCoroutineContext().plus(
                SupervisorKt.SupervisorJob((Job) host.getCoroutineContext().get(Job.Key))));
    }

    /** The query is cleared: the holder is told that what the page shows has changed. */
    public void clearSearch() {
        getActionHandler().onChanged();
    }

    /** How the page's background is tinted; by default the node's own mode. */
    public NodeMode getTintMode() {
        return getMode();
    }

    /** Applies the toolbar padding dimension to the page's layout values. */
    public void applyToolbarPadding() {
        layoutSettings.toolbarPadding = context.getResources().getDimensionPixelSize(R.dimen.toolbar_padding_size);
    }

    /** The keyboard button of the page's toolbar; a page without one answers null. */
    public RenderSpec getKeyboardAction() {
        return null;
    }

    /** The toolbar's text field is being edited: it takes the focus and the soft keyboard opens. */
    public void showKeyboardOnEdit(View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The items the page shows, built with the page's image builder. */
    public abstract Object createItemsAdapter(ImageBuilder imageBuilder);

    /** The page's view goes away: its scope is cancelled. */
    public void unregisterPrefsListener() {
        CoroutineScopeWrapper scope = coroutineScope;
        if (scope != null) {
            scope.getCoroutineContext().get(Job.Key).cancel(new CancellationException("Page " + pageType + " closed"));
            coroutineScope = null;
        }
    }
}
