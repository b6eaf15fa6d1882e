package app.launcher;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/**
 * Two small functions under one name; kind picks which. Kind 0 is a container definition that hands
 * out the database's profile DAO. Kind 1 fills a dialog's enable-setting illustration
 * (dialog_content_enable_setting): the app's name beside its switch, turned on, as the user is to
 * find it in the system's settings.
 */
public final class TimeZoneProvider implements Function2 {
    public final int kind;

    public TimeZoneProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((Database) ((Scope) first).get(ClassRef.of(Database.class), null, null)).getProfileDao();
            default:
                View view = (View) second;
                ((TextView) view.findViewById(R.id.header_text_view)).setText(R.string.app_name);
                ((CompoundButton) view.findViewById(R.id.compound_button)).setChecked(true);
                return Unit.INSTANCE;
        }
    }
}
