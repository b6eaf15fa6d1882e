package app.launcher;

/** Makes the home rows of the sections' items: a new row for the item's app, with the same rank. */
public final class HomeRowFactory implements HomeItemFactory {
    @Override
    public AppHomeItem wrap(AppHomeItem item) {
        return new HomeRow(item);
    }

    /** A home row that shows its app as the item it was made from shows it. */
    public static final class HomeRow extends AppHomeItem {
        public final AppHomeItem item;

        public HomeRow(AppHomeItem item) {
            super(item.viewType, item.appInfo, item.rank);
            this.item = item;
            this.flags = item.flags;
        }

        @Override
        public int getSpanCount() {
            return item.getSpanCount();
        }

        @Override
        public void onBind(BaseViewHolder holder) {
            item.onBind(holder);
        }
    }
}
