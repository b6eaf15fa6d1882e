/*
 * Wraps platform WindowInsets in an implementation object chosen by SDK level when the wrapper is
 * built, and reads the four inset sides through that object. applyToView builds the wrapper and,
 * for an attached view, also records the root-window insets and the root view on the
 * implementation. CONSUMED is chosen once, when the class loads. Equality and hashing defer to the
 * implementation object.
 */
package app.launcher;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat
{
  public static WindowInsetsCompat CONSUMED;
  public final WindowInsetsImpl mImpl;
  
  static
  {
    if (Build.VERSION.SDK_INT >= 30) {
      CONSUMED = WindowInsetsImpl30.INSTANCE;
    } else {
      CONSUMED = WindowInsetsImpl.DEFAULT;
    }
  }
  
  public WindowInsetsCompat()
  {
    this.mImpl = new WindowInsetsImpl(this);
  }
  
  public WindowInsetsCompat(WindowInsets insets)
  {
    // Checks from the highest SDK level down, so the newest matching variant wins; below 28,
    // WindowInsetsImplBase is used.
    if (Build.VERSION.SDK_INT >= 30)
    {
      this.mImpl = new WindowInsetsImpl30(this, insets);
      return;
    }
    if (Build.VERSION.SDK_INT >= 29)
    {
      this.mImpl = new WindowInsetsImpl29(this, insets);
      return;
    }
    if (Build.VERSION.SDK_INT >= 28)
    {
      this.mImpl = new WindowInsetsImpl28(this, insets);
      return;
    }
    this.mImpl = new WindowInsetsImplBase(this, insets);
  }
  
  public static WindowInsetsCompat applyToView(View view, WindowInsets insets)
  {
    // A null insets argument throws NullPointerException before anything is wrapped.
    WindowInsetsCompat compat = new WindowInsetsCompat((WindowInsets)Objects.requireNonNull(insets));
    // Root insets are recorded only for a non-null view attached to a window; otherwise the
    // wrapper is returned without them.
    if ((view != null) && (view.isAttachedToWindow()))
    {
      WindowInsetsCompat rootInsets = view.getRootWindowInsets() == null ? null : new WindowInsetsCompat(view.getRootWindowInsets());
      WindowInsetsImpl impl = compat.mImpl;
      impl.setRootWindowInsets(rootInsets);
      impl.setRootView(view.getRootView());
    }
    return compat;
  }
  
  // Shrinks each side by the given amount without going below zero; returns the same instance when nothing changes.
  public static Insets inset(Insets insets, int left, int top, int right, int bottom)
  {
    // Each side is clamped at zero: a left of 10 inset by 15 gives max(0, -5) = 0.
    int newLeft = Math.max(0, insets.left - left);
    int newTop = Math.max(0, insets.top - top);
    int newRight = Math.max(0, insets.right - right);
    int newBottom = Math.max(0, insets.bottom - bottom);
    // When no side changed, the original object is returned and no new Insets is built.
    if ((newLeft == insets.left) && (newTop == insets.top) && (newRight == insets.right) && (newBottom == insets.bottom)) {
      return insets;
    }
    return Insets.of(newLeft, newTop, newRight, newBottom);
  }
  
  public final int getLeft()
  {
    return this.mImpl.getInsets().left;
  }
  
  public final int getRight()
  {
    return this.mImpl.getInsets().right;
  }
  
  public final WindowInsets toWindowInsets()
  {
    WindowInsetsImpl impl = this.mImpl;
    // Only implementations that hold platform insets can return them; all others give null.
    if ((impl instanceof WindowInsetsImplWithInsets)) {
      return ((WindowInsetsImplWithInsets)impl).windowInsets;
    }
    return null;
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof WindowInsetsCompat)) {
      return false;
    }
    WindowInsetsCompat other = (WindowInsetsCompat)obj;
    return java.util.Objects.equals(this.mImpl, other.mImpl);
  }
  
  @Override
  public final int hashCode()
  {
    WindowInsetsImpl impl = this.mImpl;
    // A null implementation hashes to 0, which matches Objects.equals treating two null
    // implementations as equal.
    if (impl == null) {
      return 0;
    }
    return impl.hashCode();
  }
  
  public final int getTop()
  {
    return this.mImpl.getInsets().top;
  }
  
  public final int getBottom()
  {
    return this.mImpl.getInsets().bottom;
  }
}
