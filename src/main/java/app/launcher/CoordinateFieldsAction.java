/*
 * A two-argument dialog callback whose branch is chosen by kind, with the five stored objects cast
 * to different types in each branch. Both branches take a dialog scope and a view and return the
 * unit singleton. Kind 0 launches a coroutine that carries the purchase controller, target,
 * callback, purchase source and call state. Every other kind fills the view's two input groups
 * with latitude and longitude fields formatted by the stored format, then focuses the latitude
 * field and shows the soft keyboard.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import androidx.lifecycle.LifecycleOwnerKt;

public final class CoordinateFieldsAction implements BiFunctionCallback {
    public final int kind;
    public final Object primary;
    public final Object value;
    public final Object source;
    public final Object host;
    public final Object listener;

    /**
     * The five objects are stored untyped, so callers must pass them in the positions that the
     * matching branch of invoke casts them from, or that branch throws ClassCastException.
     */
    public CoordinateFieldsAction(Object primary, Object value, Object source, Object host, Object listener, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.value = value;
        this.source = source;
        this.host = host;
        this.listener = listener;
    }

    /* Returns UnitValue */
    @Override
    public final Object invoke(final Object dialogArg, final Object viewArg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                PurchaseController controller = (PurchaseController) this.primary;
                ActionTarget target = (ActionTarget) this.value;
                Function2 callback = (Function2) this.source;
                PurchaseSource purchaseSource = (PurchaseSource) this.host;
                CallState callState = (CallState) this.listener;
                DialogScope dialog = (DialogScope) dialogArg;
                View view = (View) viewArg;
                // The coroutine runs on the dialog activity's lifecycle scope, which ties it to
                // that activity's lifecycle rather than to the dialog.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(dialog.activity), null, 0, new ActionCoroutine(controller, dialog, view, target, callback, purchaseSource, callState, null, 3), 3);
                return UnitValue.INSTANCE;
            }
            // Any kind other than 0 arrives here, so the stored objects must be the
            // coordinate-dialog types cast below.
            default: {
                // Held as a plain Format so that format() accepts either the boxed Float from a
                // stored pair or the Double fallback.
                Format decimalFormat = (DecimalFormat) this.primary;
                CoordinatePair coordinatePair = (CoordinatePair) this.value;
                CoordinateSetting setting = (CoordinateSetting) this.source;
                NumberFormat numberFormat = (NumberFormat) this.host;
                ListenerViewRef location = (ListenerViewRef) this.listener;
                DialogScope dialog = (DialogScope) dialogArg;
                View inflate = (View) viewArg;
                // Both groups reuse the same child ids, so each edit text and layout is looked up
                // inside its own group rather than on the whole inflated view.
                View latitudeGroup = inflate.findViewById(R.id.text_input_view_group_1);
                View longitudeGroup = inflate.findViewById(R.id.text_input_view_group_2);
                EditText editText = (EditText) latitudeGroup.findViewById(R.id.edit_text);
                EditText editText2 = (EditText) longitudeGroup.findViewById(R.id.edit_text);
                TextInputLayout latitudeLayout = (TextInputLayout) latitudeGroup.findViewById(R.id.edit_text_input_layout);
                TextInputLayout longitudeLayout = (TextInputLayout) longitudeGroup.findViewById(R.id.edit_text_input_layout);
                Drawable drawable = latitudeLayout.getContext().getDrawable(R.drawable.ic_ip_act_arrows_vertical);
                Context context = dialog.activity;
                CharSequence text3 = context.getText(R.string.coordinates_latitude);
                // 12290: signed decimal number input; fallback coordinates are used when none are set
                Sdk28Helper.setupTextField(latitudeLayout, editText, decimalFormat.format(coordinatePair != null ? (Object) Float.valueOf(coordinatePair.latitude) : Double.valueOf(43.08)), text3, null, null, drawable, 12290, true, null, null, 1584);
                Drawable drawable2 = longitudeLayout.getContext().getDrawable(R.drawable.ic_ip_act_arrows_horizontal);
                CharSequence text4 = context.getText(R.string.coordinates_longitude);
                // With no stored pair this field starts at -79.07 run through the same format.
                // Only the longitude field gets a ThemeUpdater, which is handed both edit texts,
                // both layouts, the setting, number format, dialog and location reference.
                Sdk28Helper.setupTextField(longitudeLayout, editText2, decimalFormat.format(coordinatePair != null ? (Object) Float.valueOf(coordinatePair.longitude) : Double.valueOf(-79.07)), text4, null, null, drawable2, 12290, true, null, new ThemeUpdater((CoordinateFormatter) setting, numberFormat, editText, editText2, latitudeLayout, dialog, longitudeLayout, location, null), 2608);
                // The latitude field is focused first so that showSoftInput has a focused target,
                // and flag 1 is InputMethodManager.SHOW_IMPLICIT.
                editText.requestFocus();
                dialog.activity.getInputMethodManager().showSoftInput(editText, 1);
                inflate.setOnFocusChangeListener(new DialogFocusListener(1, dialog));
                return UnitValue.INSTANCE;
            }
        }
    }
}
