/*
 * Pairs a fixed previous AppInfo with a next AppInfo that can be replaced, and exposes only next
 * through the Linked getter and setter.
 */
package app.launcher;

public final class LinkedNode implements Linked {
  public final AppInfo previous;
  public AppInfo next;

  @Override
  public final void setNext(AppInfo next) {
    this.next = next;
  }

  @Override
  public final AppInfo getNext() {
    return this.next;
  }

 public LinkedNode(AppInfo previous, AppInfo next) { super();
    this.previous = previous;
    this.next = next;
  }
}
