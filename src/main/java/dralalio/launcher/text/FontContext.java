package dralalio.launcher.text;

import kotlinx.coroutines.CoroutineScope;

/**
 * The font settings screen as its dialogs see it: the dialog host they report to, the scope they
 * run in and the font manager; reload() shows the fonts anew.
 */
public abstract class FontContext extends FontSource {
    public Object dialogContext;
    public CoroutineScope scope;
    public Object fontManager;

    public abstract void reload();
}
