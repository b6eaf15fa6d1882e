package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * The icon of an option tile (a search engine's badge, SwitchAction 26): a plain loader of (host,
 * context) that answers the badge's drawable resource; description is its content description.
 */
public final class ThemeOption implements Function2<Object, Object, Object> {
    public final int badgeRes;
    public final int description;

    public ThemeOption(int badgeRes, int description, Object unused) {
        this.badgeRes = badgeRes;
        this.description = description;
    }

    @Override
    public Object invoke(Object host, Object context) {
        return badgeRes;
    }
}
