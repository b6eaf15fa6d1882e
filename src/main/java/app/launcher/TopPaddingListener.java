package app.launcher;

/** Fits the favorites top padding into its limits again when they change. */
public final class TopPaddingListener implements Runnable {
    public final FavoritesTopPaddingController controller;

    public TopPaddingListener(FavoritesTopPaddingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.setTopPadding(controller.clampTopPadding(controller.topPadding));
    }
}
