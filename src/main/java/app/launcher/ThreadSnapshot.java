/*
 * Holds a value snapshot of a thread: its name, an importance number and a list of frames.
 * Equality, hashing and the text form all use exactly these three fields.
 */
package app.launcher;

import java.util.List;

public final class ThreadSnapshot
  extends AbstractThread
{
  public final String threadName;
  public final int importance;
  public final List frames;
  
  public ThreadSnapshot(int importance, String threadName, List frames)
  {
    this.threadName = threadName;
    this.importance = importance;
    this.frames = frames;
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if ((obj instanceof ThreadSnapshot))
    {
      ThreadSnapshot other = (ThreadSnapshot)obj;
      // threadName and frames must be non-null here, or the equals calls throw
      // NullPointerException.
      if (this.threadName.equals(other.threadName) && this.importance == other.importance
          && this.frames.equals(other.frames)) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Mixes the name, importance and frames hashes with XOR and the multiplier 1000003, covering
    // the same fields equals compares.
    return ((this.threadName.hashCode() ^ 0xF4243) * 1000003 ^ this.importance) * 1000003 ^ this.frames.hashCode();
  }
  
  @Override
  public final String toString()
  {
    String str = this.threadName;
    int i = this.importance;
    return "Thread{name=" + str + ", importance=" + i + ", frames=" + this.frames + "}";
  }
}
