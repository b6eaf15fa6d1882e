package dralalio.launcher.ataglance;

import java.util.List;

import app.launcher.CollectionFactory;

/**
 * The built-in at-a-glance styles in the order the style picker shows them; the picker and the
 * style parser (a stored style id -> its style) both read this one list.
 */
public final class BuiltInStyles {
    private BuiltInStyles() {
    }

    public static List all() {
        // List order is the order the styles are shown, so reordering these entries reorders the
        // picker; the list is wrapped unmodifiable before it reaches the adapter.
        List actionList = CollectionFactory.newList();
        actionList.add(DefaultsHolder.Key);
        actionList.add(new NoClockStyle$Serialized());
        actionList.add(DefaultsHolder.Light);
        actionList.add(DefaultsHolder.Dark);
        actionList.add(DefaultsHolder.Default);
        actionList.add(DefaultsHolder.Tint);
        actionList.add(DefaultsHolder.Alpha);
        actionList.add(DefaultsHolder.Style);
        actionList.add(DefaultsHolder.Weight);
        actionList.add(DefaultsHolder.Shape);
        actionList.add(DefaultsHolder.Extra);
        actionList.add(DefaultsHolder.Large);
        actionList.add(DefaultsHolder.Small);
        actionList.add(ColorSlot.Key);
        actionList.add(ColorSlot.Light);
        actionList.add(ColorSlot.Dark);
        actionList.add(ColorSlot.Default);
        actionList.add(ColorSlot.Tint);
        actionList.add(ColorSlot.Alpha);
        actionList.add(ClockStyles.Key);
        actionList.add(ClockStyles.Dark);
        actionList.add(ClockStyles.Light);
        actionList.add(ClockStyles.Default);
        actionList.add(ClockStyles.Tint);
        actionList.add(ClockStyles.Alpha);
        actionList.add(ClockStyles.Style);
        actionList.add(ClockStyles.Weight);
        actionList.add(ClockStyles.Large);
        actionList.add(ClockStyles.Shape);
        actionList.add(ClockStyles.Extra);
        actionList.add(ClockStyles.Small);
        actionList.add(ClockStyles.Medium);
        actionList.add(ClockStyles.Bold);
        actionList.add(ClockStyles.Italic);
        actionList.add(ClockStyles.Outline);
        actionList.add(ClockStyles.Shadow);
        actionList.add(CompactStyles.Key);
        actionList.add(CompactStyles.Light);
        actionList.add(CompactStyles.Dark);
        actionList.add(CompactStyles.Default);
        actionList.add(LayeredStyles.Key);
        actionList.add(LayeredStyles.Light);
        actionList.add(LayeredStyles.Dark);
        actionList.add(LayeredStyles.Default);
        actionList.add(LayeredStyles.Tint);
        actionList.add(LayeredStyles.Alpha);
        actionList.add(LayeredStyles.Style);
        actionList.add(LayeredStyles.Large);
        actionList.add(MinimalStyles.Key);
        actionList.add(MinimalStyles.Light);
        actionList.add(MinimalStyles.Dark);
        actionList.add(MinimalStyles.Default);
        return CollectionFactory.build(actionList);
    }
}
