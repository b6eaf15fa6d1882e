/*
 * Runs one of six three-argument callbacks, chosen by caseIndex, with receiver and capture fixed
 * at construction and cast to a different type in each branch. The theme and temperature-unit
 * branches read a list of selections from the third argument and act only when the pick differs
 * from the current item. The status-bar branch either dispatches a pending action or stores a
 * boolean preference, and the icon branch selects a captured state. The two text-input branches
 * read an EditText and launch a coroutine. Those two return Boolean.FALSE, and the other branches
 * return UnitValue.INSTANCE.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.AppModel;
import dralalio.launcher.text.TextHost;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

public final class CaseHandler implements TripleFunction {

    /**
     * Picks the branch in invoke; any value outside 0 to 4 runs the default branch.
     */
    public final int caseIndex;
    /**
     * Each branch casts receiver and capture to its own types, so they must match what caseIndex
     * expects or invoke throws ClassCastException.
     */
    public final Object receiver;
    public final Object capture;

    public CaseHandler(int caseIndex, Object receiver, Object capture) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (caseIndex) {
        case 0: {
            ThemeItem receiver = (ThemeItem) this.receiver;
            TextHost textHost = (TextHost) capture;
            SheetHost sheetHost = (SheetHost) p1;

            List selections = (List) p3;
            Selectable s;
            // Only one or two selections are accepted; any other count, including zero, throws
            // IllegalStateException with the size in the message.
            switch (selections.size()) {
            case 1:
                s = (Selectable)
                    CollectionUtils.single(selections);
                break;
            case 2:
                // exactly one selection must differ from the current item
                Iterator iterator = selections.iterator();
                Object match = null;
                boolean found = false;
                // With selections [current, other], only other differs and is chosen. If both
                // differ, the second one throws IllegalArgumentException, and if neither differs,
                // NoSuchElementException is thrown after the loop.
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (!SelectionUtils.isSame((Selectable) candidate, receiver)) {
                        if (found) {
                            throw new IllegalArgumentException(
                                "Collection contains more than one matching element.");
                        }
                        match = candidate;
                        found = true;
                    }
                }
                if (!found) {
                    throw new NoSuchElementException(
                        "Collection contains no element matching the predicate.");
                }
                s = (Selectable) match;
                break;
            default:
                throw new IllegalStateException(
                    ("Invalid number of selections: " +
                     selections.size()).toString());
            }

            // A selection of any other type skips both the negative action and the launch but
            // still returns Unit.
            if (s instanceof ThemeItem) {
                sheetHost.showNegative();
                ThemeItem selection = (ThemeItem) s;
                // With a null receiver, the selection's value is compared against null instead of
                // the receiver's value.
                if (!SelectionUtils.isSame(
                    selection.value,
                    (receiver != null ? receiver.value : null)
                )) {
                    LauncherCoroutine l = new LauncherCoroutine(textHost, selection, null, 14);
                    CoroutineBuilders.launch(textHost.scope, null, 0, l, 3);
                }
            }
            return UnitValue.INSTANCE;
        }
        case 1: {
            StatusBarItem self = (StatusBarItem) this.receiver;
            SettingsPage page = (SettingsPage) this.capture;

            Boolean value = (Boolean) p3;
            // While preferences are not enabled, the value is not stored; a PendingAction carrying
            // the hide-status-bar text is dispatched instead.
            if (!((AppModel) self.app).getPreferences().enabled) {
                CharSequence text = page.context.getText(R.string.pref_hide_status_bar);
                ActionDispatcher.getResolvedState(self.context,
                    new PendingAction(27, text, self));
            } else {
                PreferenceDelegate preference = self.preference;
                DelegatedProperty property = StatusBarItem.items[0];
                // Stores the new value first, then asks ActivityTracker to resume the home
                // activity.
                preference.set(value);
                ActivityTracker.INSTANCE.resumeHomeActivity();
            }
            return UnitValue.INSTANCE;
        }
        case 2: {
            IconPage self = (IconPage) this.receiver;
            HostState state = (HostState) this.capture;

            Boolean selected = (Boolean) p3;
            // The boolean argument is not consulted; every call selects the captured state.
            self.select(state);
            return UnitValue.INSTANCE;
        }
        case 3: {
            InputHandler inputHandler = (InputHandler) receiver;
            String value = (String) capture;

            ArtistHost host = (ArtistHost) p1;
            TextInputLayout layout = (TextInputLayout) p2;
            EditText editText = (EditText) p3;

            // String.valueOf turns null text into the string "null" rather than throwing.
            String log = String.valueOf(editText.getText());

            TextInputCoroutine l = new TextInputCoroutine
                (inputHandler, log, value, host, null, 13);
            CoroutineBuilders.launch((CoroutineScope) inputHandler.scope, null, 0, l, 3);

            return Boolean.FALSE;
        }
        case 4: {
            TemperatureUnit self = (TemperatureUnit) receiver;
            PrefsHolder prefsHolder = (PrefsHolder) capture;

            List l = (List) p3;
            // Exactly one selection is required; an empty or multi-element list throws
            // IllegalArgumentException.
            if (l.size() != 1) {
                String message = "Failed requirement.".toString();
                throw new IllegalArgumentException(message);
            }

            TemperatureUnit selection = (TemperatureUnit)
                CollectionUtils.single(l);
            // This is an identity comparison, so the preference is written only when a different
            // unit instance is chosen, storing that unit's caseIndex; apply() commits the write
            // asynchronously.
            if (self != selection) {
                SharedPreferences.Editor edit = prefsHolder.prefs.edit();
                edit.putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT",
                            selection.caseIndex);
                edit.apply();
            }
            return UnitValue.INSTANCE;
        }
        default: {
            Ref.ObjectRef collectorScope = (Ref.ObjectRef) this.receiver;
            PrefsHolder prefsHolder = (PrefsHolder) capture;
            ArtistHost host = (ArtistHost) p1;
            TextInputLayout layout = (TextInputLayout) p2;
            EditText editText = (EditText) p3;

            // Wraps the field, the shared ObjectRef, the prefs and the layout in a watcher and
            // launches it on the host's queue, not on an input handler's scope.
            InputWatcher l = new InputWatcher
                (editText, collectorScope, prefsHolder, layout, host,
                 null);
            CoroutineBuilders.launch(host.queue, null, 0, l, 3);
            return Boolean.FALSE;
        }
        }
    }
}
