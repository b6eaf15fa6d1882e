package app.launcher;

/**
 * A colour in OkLCH: lightness (0..1), chroma and hue (degrees), the polar form of Oklab
 * (the grid's hues match it: red is 29 degrees). Conversions go through linear sRGB; a colour
 * outside sRGB is clipped when it is turned into an ARGB int.
 */
public final class LchColor {
    public final double lightness;
    public final double chroma;
    public final double hue;

    public LchColor(double lightness, double chroma, double hue) {
        this.lightness = lightness;
        this.chroma = chroma;
        this.hue = hue;
    }

    /**
     * A copy with the given components; a set bit of defaults keeps the original's component
     * instead (1 lightness, 2 chroma, 4 hue), as a Kotlin copy with default arguments.
     */
    public static LchColor copyWithDefaults(LchColor color, double lightness, double chroma, double hue, int defaults) {
        return new LchColor((defaults & 1) != 0 ? color.lightness : lightness,
                (defaults & 2) != 0 ? color.chroma : chroma,
                (defaults & 4) != 0 ? color.hue : hue);
    }

    public static LchColor fromArgb(int argb) {
        double r = toLinear(((argb >> 16) & 0xFF) / 255.0);
        double g = toLinear(((argb >> 8) & 0xFF) / 255.0);
        double b = toLinear((argb & 0xFF) / 255.0);
        double l = Math.cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b);
        double m = Math.cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b);
        double s = Math.cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b);
        double labL = 0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s;
        double labA = 1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s;
        double labB = 0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s;
        double hue = Math.toDegrees(Math.atan2(labB, labA));
        return new LchColor(labL, Math.hypot(labA, labB), hue < 0 ? hue + 360.0 : hue);
    }

    /** The same colour with its chroma multiplied by factor (below 1: a greyer colour). */
    public LchColor scaled(double factor) {
        return new LchColor(lightness, chroma * factor, hue);
    }

    /** The same as toArgb. */
    public int toInt() {
        return toArgb();
    }

    /** The colour as an opaque ARGB int. */
    public int toArgb() {
        double h = Math.toRadians(hue);
        double labA = chroma * Math.cos(h);
        double labB = chroma * Math.sin(h);
        double l = lightness + 0.3963377774 * labA + 0.2158037573 * labB;
        double m = lightness - 0.1055613458 * labA - 0.0638541728 * labB;
        double s = lightness - 0.0894841775 * labA - 1.2914855480 * labB;
        l = l * l * l;
        m = m * m * m;
        s = s * s * s;
        int r = toChannel(4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s);
        int g = toChannel(-1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s);
        int b = toChannel(-0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static double toLinear(double c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static int toChannel(double linear) {
        double c = linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
        return (int) Math.round(Math.max(0.0, Math.min(1.0, c)) * 255.0);
    }

    @Override
    public String toString() {
        return "LchColor(lightness=" + lightness + ", chroma=" + chroma + ", hue=" + hue + ")";
    }
}
