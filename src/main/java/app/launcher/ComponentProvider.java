/*
 * Builds one dependency on each get() call. The kind fixed at construction picks which one, and
 * the input is read from the shared ValueSource.
 */
package app.launcher;

import android.content.Context;

public final class ComponentProvider implements CardStyler {
   public final int kind;
   public final ValueSource source;

   public ComponentProvider(ValueSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public Object get() {
      // kind selects which dependency this provider builds
      switch (this.kind) {
         case 0: {
            // Kind 0 needs source.value to be a DependencyModule; any other type fails this cast
            // with ClassCastException.
            DependencyModule module = (DependencyModule)this.source.value;
            return new ModuleBinding(module);
         }
         case 1: {
            Context context = (Context)this.source.value;
            return Sdk28Helper.wrap(new ReferrerDispatcher(ReferrerSources.DEFAULT), new ContextHolder(context, 0));
         }
         // Every kind other than 0 and 1, negatives included, ends up here.
         default: {
            Context context = (Context)this.source.value;
            return new ContextService(context);
         }
      }
   }
}
