package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A sheet's confirm or text-input action; the kind says what target is. Text inputs pass the sheet
 * and the entered text.
 */
public final class RefreshAction implements Callback {
    public final int kind;
    public final Object target;

    public RefreshAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public RefreshAction(Object target, Continuation continuation, int kind) {
        this(kind, target);
    }

    @Override
    public Object invoke(Object host, Object text) {
        switch (kind) {
            case 0:
                ((FolderHost) target).refresh();
                break;
            case 2:
                // An empty field clears the custom colour.
                String hex = String.valueOf(text).trim();
                try {
                    ((ItemSource) target).setCustomColor(hex.isEmpty() ? null : Integer.valueOf(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex)));
                } catch (IllegalArgumentException e) {
                    // Not a valid colour; the current one is kept.
                }
                break;
            case 3: {
                String url = String.valueOf(text);
                Context context = ((DialogScope) host).context;
                ShortcutInfo shortcut = new ShortcutInfo.Builder(context, url).setShortLabel(Uri.parse(url).getHost() != null ? Uri.parse(url).getHost() : url)
                        .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url))).build();
                context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, null);
                break;
            }
            case 4:
                ((dralalio.launcher.text.FontSource) target).reload();
                break;
            case 5:
                ((SettingsCoordinator) target).refreshSettings();
                break;
            case 8:
                DialogOptions.open(host, String.valueOf(text));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
