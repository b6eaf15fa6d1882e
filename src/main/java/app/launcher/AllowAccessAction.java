package app.launcher;

import android.content.Intent;
import android.provider.Settings;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A sheet button or dismiss action whose kind, fixed at construction, says what target is and what it does to it. */
public final class AllowAccessAction implements Callback {
    public final Object target;
    public final int kind;

    public AllowAccessAction(Object target, Continuation continuation, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        switch (kind) {
            case 2:
                ((CalendarDialogAction) target).onDismiss();
                break;
            case 3:
                ((UsageIdStore) target).reset();
                break;
            case 6:
                ((File) target).delete();
                break;
            case 9:
                CompatUtils.startActivityOrShowToast(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), ((DialogScope) host).context, null);
                break;
            case 10:
                ((WallpaperThemeEditor) target).applyWithoutSaving();
                break;
            case 11:
                ((WallpaperSelector) target).selectNewWallpaper();
                break;
            case 13:
                ((SuggestionsScreen) target).setSuggestionsEnabled(true);
                break;
            // Kind 5 is "Try again": closing the sheet is all it does, the user repeats the action.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
