package app.launcher;

import java.util.Objects;

/** Two values that together make a key, such as an item's id and type; equal when both are. */
public final class IconRef implements Payload {
    public final Object first;
    public final Object second;

    public IconRef(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IconRef)) return false;
        IconRef that = (IconRef) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
