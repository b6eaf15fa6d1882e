/*
 * Moves the holder's text watcher and presenter binding onto a TextInputLayout's current EditText
 * whenever that field changes. The old field is detached first, then the new one is attached and
 * the presenter is refreshed.
 */
package app.launcher;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
   public final EditTextHolder holder;

   public EditTextBinder(EditTextHolder holder) {
      this.holder = holder;
   }

   public final void onEditTextAttached(TextInputLayout layout) {
      TextWatcher listener = this.holder.watcher;
      // When the EditText is unchanged nothing is rebound, so the watcher is never added twice.
      if (this.holder.editText != layout.getEditText()) {
         TextView current = this.holder.editText;
         if (current != null) {
            current.removeTextChangedListener(listener);
            // The focus listener is cleared only while it is still the presenter's, so a listener
            // set elsewhere stays in place.
            if (this.holder.editText.getOnFocusChangeListener() == this.holder.getPresenter().getFocusListener()) {
               this.holder.editText.setOnFocusChangeListener(null);
            }
         }

         EditText editText = layout.getEditText();
         this.holder.editText = editText;
         // The layout may have no EditText; the holder then stores null and the presenter is bound
         // to null.
         if (editText != null) {
            editText.addTextChangedListener(listener);
         }

         this.holder.getPresenter().bindEditText(this.holder.editText);
         this.holder.refreshPresenter(this.holder.getPresenter());
      }
   }
}
