package app.launcher;

public final class ItemFactory {
   public final ItemEnvironment provider;

   public final ShortcutAction2 createItem(int callerId) {
      return new ShortcutAction2(callerId, this.provider);
   }

   /**
    * The settings shortcut (action 21), the item this factory's callers build without naming an
    * action (FavoritesOnboardingPage builds the same one).
    */
   public static ShortcutAction2 create(ItemFactory factory) {
      return factory.createItem(21);
   }

   public ItemFactory(ItemEnvironment provider) {
      this.provider = provider;
   }
}
