package app.launcher;

public final class ItemFactory {
   public final ItemProvider provider;

   public final ShortcutEntry createItem(int callerId) {
      return new ShortcutEntry(callerId, this.provider);
   }

   public ItemFactory(ItemProvider provider) {
      this.provider = provider;
   }
}
