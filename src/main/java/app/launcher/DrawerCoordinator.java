package app.launcher;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/** Coordinates the app drawer with the colour store and the item registry. The constructor only keeps references. */
public class DrawerCoordinator {
    public final ItemSource itemSource;
    public final SerialTypeMarker serialTypeMarker;
    public final AtAGlanceStyleController atAGlanceStyleController;
    public final Account2 account2;
    public final AppColorStore colorStore;
    public final ProfileSource profileSource;
    public final EventHub eventHub;
    public final ItemRegistry itemRegistry;
    public final CollectorHost collectorHost;
    public final SharedPreferences sharedPreferences;
    public final AppDrawer appDrawer;
    public final ColorPreferences colorPreferences;
    public final CoroutineScope coroutineScope;

    public DrawerCoordinator(ItemSource itemSource, SerialTypeMarker serialTypeMarker, AtAGlanceStyleController atAGlanceStyleController, Account2 account2, AppColorStore colorStore, ProfileSource profileSource, EventHub eventHub, ItemRegistry itemRegistry, CollectorHost collectorHost, SharedPreferences sharedPreferences, AppDrawer appDrawer, ColorPreferences colorPreferences, CoroutineScope coroutineScope) {
        this.itemSource = itemSource;
        this.serialTypeMarker = serialTypeMarker;
        this.atAGlanceStyleController = atAGlanceStyleController;
        this.account2 = account2;
        this.colorStore = colorStore;
        this.profileSource = profileSource;
        this.eventHub = eventHub;
        this.itemRegistry = itemRegistry;
        this.collectorHost = collectorHost;
        this.sharedPreferences = sharedPreferences;
        this.appDrawer = appDrawer;
        this.colorPreferences = colorPreferences;
        this.coroutineScope = coroutineScope;
    }
}
