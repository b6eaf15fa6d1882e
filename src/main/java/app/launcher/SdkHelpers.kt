package app.launcher

import android.graphics.drawable.Drawable
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The platform helpers for one range of Android releases; CompatSupport.getSdkHelper picks the one for this device. */
interface SdkHelper

/** The platform helpers for Android 11 and later. */
object Sdk30Helper : SdkHelper

/** The platform helpers for Android 10. */
object Sdk29Helper : SdkHelper

/** The platform helpers for Android 9; the companion is the helper. */
class Sdk28Helper {
    companion object : SdkHelper {
        /**
         * Sets up one text field of a sheet: its text (the cursor at the end), label, helper and
         * error text, start icon and input type, optionally a single line; [onTextChanged] gets the
         * text as it is typed (which also clears the error). With [submit] (a plain function of the
         * text, or a suspending one: a Function2 of the text and the continuation) the keyboard
         * shows a done action that runs it, in the field's lifecycle scope. [defaults]: bit n set = argument n not given (null / false), as the
         * callers' masks say; no caller gives arguments 4, 5 and 9.
         */
        @JvmStatic
        fun setupTextField(
            layout: TextInputLayout,
            editText: EditText,
            text: String?,
            label: CharSequence?,
            helperText: CharSequence?,
            error: CharSequence?,
            startIcon: Drawable?,
            inputType: Int,
            singleLine: Boolean,
            onTextChanged: Function1<Any?, Any?>?,
            submit: Any?,
            defaults: Int,
        ) {
            val changed = if ((defaults and 0x200) != 0) null else onTextChanged
            val action = if ((defaults and 0x400) != 0) null else submit
            if ((defaults and 0x100) == 0 && singleLine) editText.isSingleLine = true
            editText.inputType = inputType
            layout.hint = label
            layout.helperText = if ((defaults and 0x10) != 0) null else helperText
            layout.error = if ((defaults and 0x20) != 0) null else error
            if (startIcon != null) layout.startIconDrawable = startIcon
            editText.setText(text)
            editText.setSelection(editText.length())
            editText.doAfterTextChanged {
                layout.error = null
                changed?.invoke(it?.toString())
            }
            if (action != null) {
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                editText.setOnEditorActionListener { view, actionId, _ ->
                    if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                    val value = view.text.toString()
                    val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                    scope.launch {
                        @Suppress("UNCHECKED_CAST")
                        if (action is Function2<*, *, *>) (action as suspend (Any?) -> Any?).invoke(value)
                        else (action as Function1<Any?, Any?>).invoke(value)
                    }
                    true
                }
            }
        }
    }
}
