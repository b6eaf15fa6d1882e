package app.launcher

import android.widget.TextView
import dralalio.launcher.text.TextEditorModel

/** A text view that shows the text its editor model sends (task 11 collects the model's events into it). */
class TextPanel(@JvmField val view: TextView, @JvmField val model: TextEditorModel) {
    fun onEvent(event: Any?) {
        if (event is CharSequence) view.text = event
    }
}
