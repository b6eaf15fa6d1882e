/*
 * Implements a three-argument callback with two behaviours, picked by the class id each
 * constructor sets. Id 0 reads a list of selected option values from its third argument. It stores
 * the first real shape in the shape preference and in the current theme when that shape differs
 * from the held one. It also updates the reshape consent flag when the list's marker disagrees
 * with the stored boolean. Id 1 reads a Boolean and either persists it as the media player
 * preference or updates and refreshes the media player, depending on the stored flag; both paths
 * ignore the first two arguments and return the unit value.
 */
package app.launcher;

import dralalio.launcher.icon.IconShape$Companion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import dralalio.launcher.icon.IconShape;

public final class IconShapeUpdater implements TriFunction {
    public final int $r8$classId;
    public final boolean $showMediaPlayer;
    public final Object $this_brandButton;
    public final Object $value;

    /**
     * Builds the shape callback (id 0) that reads the preference holder from icon settings;
     * showMediaPlayer here carries the current reshape state, which invoke compares with the
     * selection.
     */
    public IconShapeUpdater(IconShape iconShape, IconSettings iconSettings, boolean showMediaPlayer) {
        this.$r8$classId = 0;
        this.$this_brandButton = iconShape;
        this.$value = iconSettings;
        this.$showMediaPlayer = showMediaPlayer;
    }

    /** Class 0 made by the icon shape sheet (DialogActionLambda 3), which has the shape manager at hand. */
    public IconShapeUpdater(IconShape iconShape, IconShapeManager shapeManager, boolean showMediaPlayer) {
        this.$r8$classId = 0;
        this.$this_brandButton = iconShape;
        this.$value = shapeManager;
        this.$showMediaPlayer = showMediaPlayer;
    }

    /**
     * Builds the media player callback (id 1); the flag decides whether invoke persists the switch
     * value or updates the player for the sheet's icon.
     */
    public IconShapeUpdater(boolean showMediaPlayer, SettingsCoordinator settingsCoordinator, DialogScope buttonSheetBuilder) {
        this.$r8$classId = 1;
        this.$this_brandButton = settingsCoordinator;
        this.$value = buttonSheetBuilder;
        this.$showMediaPlayer = showMediaPlayer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any id other than 0 takes the media player path; the constructors only ever set 0 or 1.
        switch (this.$r8$classId) {
            case 0:
                List list = (List) obj3;
                IconShape iconShape = (IconShape) this.$this_brandButton;
                // Either id-0 constructor may have supplied the holder, so the field's runtime
                // type decides where it is read from.
                IconHolderProvider iconHolderProvider = this.$value instanceof IconShapeManager ? (IconHolderProvider) ((IconShapeManager) this.$value).iconHolder : ((IconSettings) this.$value).iconHolder;
                // Integer.MIN_VALUE marks the reshape option, not a shape
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((Number) next).intValue() != Integer.MIN_VALUE) {
                        arrayList.add(next);
                    }
                }
                // With the marker filtered out, the first remaining value is the chosen shape; for
                // example, a selection of [MIN_VALUE, 3] yields 3.
                Number number = (Number) CollectionUtils.first(arrayList);
                IconShape.Companion.getClass();
                IconShape findByValue = IconShape$Companion.findByValue(number.intValue());
                // A value that matches no known shape leaves both the shape and the reshape flag
                // untouched.
                if (findByValue != null) {
                    // The marker's presence in the unfiltered list is the requested reshape state;
                    // for example, [3, MIN_VALUE] gives true.
                    boolean contains = list.contains(Integer.MIN_VALUE);
                    // Only a changed shape is logged and stored, so reselecting the current shape
                    // records no analytics event.
                    if (iconShape != findByValue) {
                        AnalyticsLogger.log(AnalyticsEvent.Companion, "icon_shape_changed");
                        ((PreferencesRepository) iconHolderProvider).shapeIdPreference.set(findByValue.value);
                        // The shape is the current theme's too: the theme applied again keeps it.
                        IconPackApplying.keepInTheme(icon -> new UiConfig(icon.pack, icon.sizePercentage, findByValue));
                    }
                    // The consent flag is written only when the requested state differs from the
                    // state passed to the constructor.
                    if (this.$showMediaPlayer != contains) {
                        PreferencesRepository preferencesRepository = (PreferencesRepository) iconHolderProvider;
                        ConsentFlag consentFlag = preferencesRepository.reshapePreference;
                        consentFlag.setEnabled(contains);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                // On this path the third argument must be a Boolean, or the cast throws.
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                SettingsCoordinator settingsCoordinator = (SettingsCoordinator) this.$this_brandButton;
                // With the flag set, the value is only persisted under the show media player key.
                // Otherwise the value is unused: the player is updated for the sheet's icon and a
                // refresh task is launched in the refresher's own scope.
                if (this.$showMediaPlayer) {
                    ActionDispatcher.putBooleanPref(settingsCoordinator.preferences, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", booleanValue);
                } else {
                    ActionDispatcher.tryUpdateValue(settingsCoordinator.mediaPlayerManager, ((DialogScope) this.$value).icon, false, null, 4);
                    MediaRefresher mediaRefresher = settingsCoordinator.mediaRefresher;
                    CoroutineBuilders.launch(mediaRefresher.scope, null, 0, new MediaRefreshTask(mediaRefresher, null, 1), 3);
                }
                return UnitValue.INSTANCE;
        }
    }
}
