package app.launcher;

import org.json.JSONException;
import org.json.JSONObject;

import dralalio.launcher.util.exception.DecException;

/** Reads imported user data: the decoder opens the text, which is a JSON object. */
public final class UserDataParser {
    private UserDataParser() {
    }

    public static JSONObject parse(String text, DataDecoder decoder) throws DecException {
        String plain = decoder.decode(text);
        try {
            return new JSONObject(plain);
        } catch (JSONException e) {
            throw new DecException("The imported user data is not valid", e);
        }
    }
}
