package app.launcher;

/**
 * Makes the icon previews of the icon pack screens from the apps of the smart list. The icon pack
 * page source (PageSource) is one: MessagingAppTask 3 reads the smart list through it.
 */
public class IconPreviewProvider {
    public static final Companion Companion = new Companion();
    public final Object smartlistManager;

    public IconPreviewProvider(Object smartlistManager) {
        this.smartlistManager = smartlistManager;
    }

    /** The provider's companion; it has no members of its own. */
    public static final class Companion {
    }
}
