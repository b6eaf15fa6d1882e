/*
 * Lists the four JSON key names that a Lottie JsonReader can match by index while parsing.
 */
package app.launcher;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FontAttributes {
	public static final JsonReader.Options attributeNames = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
