package app.launcher;

/** A text shadow: its color, blur radius and offset; NONE draws no shadow. */
public final class TextShadow {
    public static final TextShadow NONE = new TextShadow(0, 0.0f, 0.0f, 0.0f);

    public final int color;
    public final float radius;
    public final float dx;
    public final float dy;

    public TextShadow(int color, float radius, float dx, float dy) {
        this.color = color;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextShadow)) {
            return false;
        }
        TextShadow other = (TextShadow) obj;
        return color == other.color && Float.compare(radius, other.radius) == 0
                && Float.compare(dx, other.dx) == 0 && Float.compare(dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        return ((((color * 31) + Float.floatToIntBits(radius)) * 31) + Float.floatToIntBits(dx)) * 31 + Float.floatToIntBits(dy);
    }

    @Override
    public final String toString() {
        return "TextShadow(color=" + color + ", radius=" + radius + ", dx=" + dx + ", dy=" + dy + ")";
    }
}
