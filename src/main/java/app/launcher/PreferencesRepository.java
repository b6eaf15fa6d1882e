/*
 * Keeps two icon settings in SharedPreferences: an integer icon-shape id and a flag for reshaping
 * non-adaptive icons. Each setting has a PreferenceListener, tagged 0 and 1. shapeFlow is seeded
 * from the stored shape at construction. Reading the shape turns the stored id into an IconShape,
 * and an unknown id falls back to DEFAULT after reporting an error.
 */
package app.launcher;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import dralalio.launcher.icon.IconShape$Companion;
import dralalio.launcher.icon.IconShape;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PreferencesRepository extends ItemClickHandler implements IconHolderProvider {
    public final ConsentFlag reshapePreference;
    public final MutableStateFlow shapeFlow;
    public final BooleanPreference shapeIdPreference;
    public ShapeChangeHandler shapeChangeHandler;

    /**
     * Index 0 refers to the shape id and index 1 to the reshape flag.
     */
    public static final KProperty[] properties = new KProperty[]{
            new DelegatedPropertyRef(PreferencesRepository.class, "persistedIconShapeId", "getPersistedIconShapeId()I"),
            new DelegatedPropertyRef(PreferencesRepository.class, "shouldReshapeNonAdaptiveIcons", "getShouldReshapeNonAdaptiveIcons()Z")
    };

    public PreferencesRepository(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        // Uses the default shape's value when no id has been stored yet.
        BooleanPreference createPreference = ColorCompat.createPreference(sharedPreferences, "dralalio.launcher.key.ICON_SHAPE", IconShape.DEFAULT.value);
        PreferenceListener listener = new PreferenceListener(this, 0);
        createPreference.addListener(listener);
        this.shapeIdPreference = createPreference;
        // Must come after shapeIdPreference is assigned, because getIconShape reads that field.
        this.shapeFlow = StateFlowKt.MutableStateFlow(getIconShape());

        // The reshape flag is true when nothing has been stored.
        BooleanPreference createBooleanPreference = ColorCompat.createBooleanPreference(sharedPreferences, "dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true);
        PreferenceListener listener1 = new PreferenceListener(this, 1);
        this.reshapePreference = new ConsentFlag(createBooleanPreference, listener1);
    }

    public final boolean getShouldReshapeNonAdaptiveIcons() {
        KProperty property = properties[1];
        return (Boolean) reshapePreference.value;
    }

    public final IconShape getIconShape() {
        KProperty property = properties[0];
        int intValue = ((Number) shapeIdPreference.get()).intValue();
        IconShape findByValue = IconShape$Companion.findByValue(intValue);
        // An id that no shape matches, such as 99 when no shape has that value, is reported as an
        // IllegalStateException and read as DEFAULT instead of throwing.
        if (findByValue == null) {
            DimenCompat.report(new IllegalStateException(DialogSheetUtils.appendInt("Unknown icon shape id: ", intValue)));
            return IconShape.DEFAULT;
        }
        return findByValue;
    }

    /** Stores the shape a theme applies; shapeFlow follows through the preference's listener. */
    public final void setIconShape(IconShape shape) {
        shapeIdPreference.set(shape.value);
    }

    /** The reshape setting, as the icon renderer and the shape picker read it. */
    public final boolean getShouldReshapeNonAdaptiveIcons2() {
        return getShouldReshapeNonAdaptiveIcons();
    }
}
