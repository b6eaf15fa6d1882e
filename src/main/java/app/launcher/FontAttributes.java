package app.launcher;

public abstract class FontAttributes {
	/**
	 * Key names for font family, name, style and ascent, in this order.
	 */
	public static final WallpaperSettings attributeNames = WallpaperSettings.of("fFamily", "fName", "fStyle", "ascent");
}
