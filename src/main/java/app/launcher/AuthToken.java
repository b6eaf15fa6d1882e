/*
 * Immutable pair of a token string and a user id, compared and hashed on both fields so equal
 * pairs act as one key.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Token paired with a user id; the token is masked in {@link #toString()}.
 */
public final class AuthToken {
  public AuthToken(String t, long u) {
    token = t;
    userId = u;
  }

  public final String token;

  public final long userId;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AuthToken)) return false;

    AuthToken g = (AuthToken) obj;
    if (!Intrinsics.areEqual(token, g.token)) return false;
    return userId == g.userId;
  }

  @Override
  public final int hashCode() {
    // Token hash times 31 plus the long user id folded to 32 bits by XOR of its high and low
    // halves.
    return token.hashCode() * 0x1f + (int) (userId ^ (userId >>> 0x20));
  }

  @Override
  public final String toString() {
    return "Pus(p=***, u=" + userId + ")";
  }
}
