package app.launcher;

/**
 * One icon of an icon pack's preview grid (MessagingAppTask 3): the icon's resource in the pack
 * ({@code size}, the id that the preview's icon loader draws) and the resource of the app alias it
 * stands for.
 */
public final class LoadItem {
    public final int size;
    public final int alias;

    public LoadItem(int size, int alias) {
        this.size = size;
        this.alias = alias;
    }
}
