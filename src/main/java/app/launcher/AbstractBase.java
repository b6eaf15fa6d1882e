/*
 * Abstract base that builds its BaseComponent with zero and defines NONE as 0.
 */
package app.launcher;

public abstract class AbstractBase extends BaseComponent implements ComponentListener {
   public static final int NONE;

   protected AbstractBase() {
      super(0);
   }

   static {
      NONE = 0;
   }
}
