/*
 * Reads and clears state held inside an InputMethodManager through reflection, using three Field
 * handles given to the constructor. The getters return the served object and served view, and the
 * clearing call writes null into the third field. Every accessor swallows access failures: the
 * getters then return null and clearing returns false, so callers must treat those results as
 * unavailable.
 */
package app.launcher;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class InputMethodFields extends ServedViewAccessor {

    public final Field servedObjectField;
    public final Field servedViewField;
    public final Field servedFlagField;

    public InputMethodFields(Field servedObjectField, Field servedViewField, Field servedFlagField) {
        this.servedObjectField = servedObjectField;
        this.servedViewField = servedViewField;
        this.servedFlagField = servedFlagField;
    }

    @Override
    public final Object getServedObject(InputMethodManager inputMethodManager) {
        try {
            return servedObjectField.get(inputMethodManager);
        } catch (IllegalAccessException ignored) {
            return null;
        }
    }

    @Override
    public final View getServedView(InputMethodManager inputMethodManager) {
        try {
            // A stored value that is not a View also yields null instead of throwing.
            return (View) servedViewField.get(inputMethodManager);
        } catch (IllegalAccessException | ClassCastException ignored) {
            return null;
        }
    }

    @Override
    public final boolean clearServedView(InputMethodManager inputMethodManager) {
        try {
            servedFlagField.set(inputMethodManager, null);
            return true;
        } catch (IllegalAccessException ignored) {
            return false;
        }
    }
    
}
