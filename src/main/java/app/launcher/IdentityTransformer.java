package app.launcher;

/**
 * Returns its input unchanged.
 */
public final class IdentityTransformer implements Transformer {
   @Override
   public final Item apply(Item item) {
      return item;
   }
}
