/*
 * Immutable value pairing a Google ID token with an email, with equality, hashing and toString
 * over both fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * 구글 id 토큰 모델
 *
 * @property token 구글 id 토큰
 * @property email 사용자 이메일
 */
public final class GoogleIdToken {
    public final String token;
    public final String email;

    public GoogleIdToken(String token, String email) {
        this.token = token;
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GoogleIdToken)) return false;
        GoogleIdToken other = (GoogleIdToken) obj;
        if (!Intrinsics.areEqual(this.token, other.token)) return false;
        if (!Intrinsics.areEqual(this.email, other.email)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // equals tolerates null fields through Intrinsics.areEqual, but hashCode dereferences both
        // fields and throws NullPointerException if either is null.
        int result = token.hashCode();
        result = result * 31 + email.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return HashUtil.concatFive("GoogleIdToken(token=", token, ", email=", email, ")");
    }
}
