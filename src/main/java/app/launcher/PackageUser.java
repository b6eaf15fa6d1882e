/*
 * Pairs a package name with an Android user handle as a value key; two instances are equal only
 * when both parts are equal, each compared null-safely.
 */
package app.launcher;

import android.os.UserHandle;
import kotlin.jvm.internal.Intrinsics;

public final class PackageUser {
 public final String packageName;
  public final UserHandle user;

  public PackageUser(String str, UserHandle userHandle) {
   
        this.packageName = str;
        this.user = userHandle;
 
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PackageUser)) {
      return false;
    }
    PackageUser ue = (PackageUser) obj;
    if (!Intrinsics.areEqual(this.packageName, ue.packageName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.user, ue.user)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: a package name hashing to h and a null user give h * 31 + 0; the int sum may wrap.
    return (this.packageName.hashCode() * 31) + (this.user == null ? 0 : this.user.hashCode());
  }

  @Override
  public final String toString() {
    // The package name is printed as asterisks, so the text shows only the user.
    return "Pu(p=***, u=" + this.user + ")";
  }
}
