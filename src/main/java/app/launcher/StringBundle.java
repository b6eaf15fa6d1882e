/*
 * Immutable holder of five nullable strings with value equality over all five fields and a hash
 * code that agrees with it.
 */
package app.launcher;

import java.util.Objects;

public final class StringBundle {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public StringBundle(String str, String str2, String str3, String str4, String str5) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringBundle)) {
            return false;
        }
        StringBundle stringBundle = (StringBundle) obj;
        // Objects.equals treats two nulls as equal and a null and a non-null as different.
        return Objects.equals(this.first, stringBundle.first) && Objects.equals(this.second, stringBundle.second) && Objects.equals(this.third, stringBundle.third) && Objects.equals(this.fourth, stringBundle.fourth) && Objects.equals(this.fifth, stringBundle.fifth);
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        // Starts at 527, which is 17 times 31; a null field adds 0. When all fields are null the
        // result is 527 times 31 to the fourth power, which is 486,695,567.
        int hashCode = (527 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.second;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.third;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.fourth;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.fifth;
        // The fifth field is added without a further multiplication by 31, and large sums wrap
        // around in int arithmetic.
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }
}
