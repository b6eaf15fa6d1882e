package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * The learn-more and help links of SwitchAction's theme sheets, run as sheet actions with the
 * dialog scope: 20 and 21 ("how to fix" on the wallpaper-can't-be-saved and wallpaper-unavailable
 * sheets) open the fix-theme-wallpaper article, the page ThemeShareController links for that fix;
 * 22 (browse the community) and 23 (need help) open the help site.
 */
public final class HelpLinkAction implements Function2 {
    static final String FIX_THEME_WALLPAPER = HelpAction.HELP_SITE + "/article/194-fix-theme-wallpaper";

    public final int kind;

    public HelpLinkAction(int kind) {
        this.kind = kind;
    }

    public String url() {
        switch (kind) {
            case 20:
            case 21:
                return FIX_THEME_WALLPAPER;
            default:
                return HelpAction.HELP_SITE;
        }
    }

    @Override
    public Object invoke(Object scope, Object result) {
        HelpAction.openLink(((DialogScope) scope).context, url());
        return kotlin.Unit.INSTANCE;
    }
}
