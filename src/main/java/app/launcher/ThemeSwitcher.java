package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds a theme or font picker into a sheet's view (LauncherAction 18; it works through its
 * constructor, nothing keeps it): the title goes to the view's header, and each offered option
 * becomes a row (its text), marked when it is the picked one (state: a MutableStateFlow of the
 * pick). A tap picks it: state takes it, dispatcher (a function of the option) is told, and the
 * sheet closes unless dismissed is Boolean.FALSE. GUESS: the tree shows the shared fields only
 * (ThemeResources), not the picker's layout.
 */
public final class ThemeSwitcher {
    public ThemeSwitcher(CloseableUtilsState host, View view, CoroutineScope scope, Object spec, boolean compact, Object extra, Object state, Object dispatcher, Object options, Object title, Object dismissed) {
        TextView header = view.findViewById(R.id.header_text_view);
        if (header != null && title instanceof CharSequence) {
            header.setText((CharSequence) title);
        }
        if (!(view instanceof ViewGroup) || !(options instanceof Iterable)) {
            return;
        }
        ViewGroup list = (ViewGroup) view;
        Object picked = state instanceof MutableStateFlow ? ((MutableStateFlow) state).getValue() : state;
        for (Object option : (Iterable) options) {
            TextView row = new TextView(view.getContext());
            row.setText(String.valueOf(option));
            row.setSelected(option.equals(picked));
            row.setOnClickListener(v -> {
                if (state instanceof MutableStateFlow) {
                    ((MutableStateFlow) state).setValue(option);
                }
                if (dispatcher instanceof Function1) {
                    ((Function1) dispatcher).invoke(option);
                }
                if (!Boolean.FALSE.equals(dismissed)) {
                    host.dismiss();
                }
            });
            list.addView(row);
        }
    }
}
