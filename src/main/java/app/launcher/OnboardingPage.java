package app.launcher;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.core.context.GlobalContext;

/**
 * An onboarding page where the user picks apps for one home group (the favorites, for one): the
 * group, the apps it starts with (picked already), the rows the page shows and the apps picked so
 * far. The page is shown on its listener (the onboarding screen); continuing puts the picked apps
 * into the group and tells the listener.
 */
public abstract class OnboardingPage {
    /** The group the picked apps go to. */
    public final Object group;
    public final ScopeContext scopeContext;
    public final AnalyticsTracker tracker;
    public final OnboardingCallback listener;
    public final int flags;
    /** The screen the page is shown on (the listener), where its dialogs open. */
    public final Object host;
    public final Context context;
    /**
     * The search the page's rows would be built for; the onboarding has none (null), which the row
     * factory (ListingItemHost.create) does not need.
     */
    public final ListingItemHost item = null;
    /** The apps picked so far, in the order they were picked. */
    public final List selectedItems = new ArrayList();

    public OnboardingPage(Object group, Object initialItems, ScopeContext scopeContext, AnalyticsTracker tracker,
            OnboardingCallback listener, int flags) {
        this.group = group;
        this.scopeContext = scopeContext;
        this.tracker = tracker;
        this.listener = listener;
        this.flags = flags;
        this.host = listener;
        // A listener that is no Context (a fragment's callback) leaves the application context.
        this.context = listener instanceof Context ? (Context) listener
                : (Context) GlobalContext.INSTANCE.get().get(ClassRef.of(Context.class), null, null);
        if (initialItems instanceof Iterable) {
            for (Object app : (Iterable) initialItems) {
                selectedItems.add(app);
            }
        }
    }

    /** The line under the page's title; none by default. */
    public Style getSubtitle() {
        return null;
    }

    /** Whether the page is shown in the onboarding; it is by default. */
    public boolean isAvailable() {
        return true;
    }

    /** The rows above the app list. */
    public List getItems() {
        return Collections.emptyList();
    }

    /** The page's continue button: the picked apps become the group's apps and the listener hears it. */
    public void onContinue(View view) {
        if (group instanceof AppGroup) {
            List apps = ((AppGroup) group).apps;
            apps.clear();
            apps.addAll(selectedItems);
        }
        if (listener != null) {
            listener.onPageDone(this);
        }
    }
}
