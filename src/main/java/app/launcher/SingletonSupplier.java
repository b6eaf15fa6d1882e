/*
 * Returns one SingletonValue, built by ValueFactory through a Kotlin lazy on the first get and
 * reused on every later call.
 */
package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SingletonSupplier implements ValueSupplier {
   public static final SingletonSupplier instance = new SingletonSupplier();
   public final Lazy provider;

   public SingletonSupplier() {
      ValueFactory factory = new ValueFactory();
      this.provider = LazyKt.lazy(factory);
   }

   @Override
   public final Object get() {
      return (SingletonValue)this.provider.getValue();
   }
}
