/*
 * Reads Build.VERSION.SDK_INT through reflection once, when the class loads.
 */
package app.launcher;

public abstract class SdkVersionHolder {
    public static final Integer sdkVersion;

    static {
        Integer value;
        Integer num = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                value = (Integer) obj;
            } else {
                value = null;
            }
        } catch (Throwable unused) {
            value = null;
        }
        if (value != null && value.intValue() > 0) {
            num = value;
        }
        sdkVersion = num;
    }
}
