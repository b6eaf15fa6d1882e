/*
 * Frame tagged "CTOC" that holds an element id, ordered and top-level flags, child element ids and
 * nested frames, and is compared by value.
 */
package app.launcher;

import java.util.Objects;

import java.util.Arrays;

public final class ChapterTocFrame extends Frame {
   public final String elementId;
   public final String[] childElementIds;
   public final boolean ordered;
   public final boolean topLevel;
   public final Frame[] subFrames;

   public ChapterTocFrame(String elementId, boolean ordered, boolean topLevel, String[] childElementIds, Frame[] subFrames) {
      super("CTOC");
      this.elementId = elementId;
      this.ordered = ordered;
      this.topLevel = topLevel;
      this.childElementIds = childElementIds;
      this.subFrames = subFrames;
   }

   /**
    * Requires an exact class match, then compares the flags, the id (null allowed), and both
    * arrays element by element.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ChapterTocFrame.class == other.getClass()) {
         ChapterTocFrame other2 = (ChapterTocFrame) other;

         return this.ordered == other2.ordered && this.topLevel == other2.topLevel && Objects.equals(this.elementId, other2.elementId) && Arrays.equals(this.childElementIds, other2.childElementIds) && Arrays.equals(this.subFrames, other2.subFrames);
      } else {
         return false;
      }
   }

   /**
    * Uses only the flags and elementId; leaving the arrays out still agrees with equals. Example:
    * ordered true, topLevel false and a null id give (528 * 31 + 0) * 31 + 0 = 507408.
    */
   public final int hashCode() {
      return (((527 + (this.ordered ? 1 : 0)) * 31 + (this.topLevel ? 1 : 0)) * 31) + (this.elementId != null ? this.elementId.hashCode() : 0);
   }
}
