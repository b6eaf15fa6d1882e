package app.launcher;

public final class ItemFactory {
   public final ItemEnvironment provider;

   public final ShortcutAction2 createItem(int callerId) {
      return new ShortcutAction2(callerId, this.provider);
   }

   public ItemFactory(ItemEnvironment provider) {
      this.provider = provider;
   }
}
