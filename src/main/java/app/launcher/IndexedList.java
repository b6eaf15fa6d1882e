/*
 * Holds an ArrayList of items together with an int position; both references are set once, in the
 * constructor.
 */
package app.launcher;

import java.util.ArrayList;

public final class IndexedList {
   public final ArrayList items;
   public final int position;

   public IndexedList(ArrayList items, int position) {
      super();
      this.items = items;
      this.position = position;
   }
}
